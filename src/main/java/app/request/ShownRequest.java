package app.request;

import e0.c_2;

/**
 * Body for a shown report; shown is sent as a plain int.
 */
public class ShownRequest {
    @c_2("unit")
    public int unitId;

    @c_2("shown")
    public int shown;

    public ShownRequest(int unitId, int shown) {
        this.unitId = unitId;
        this.shown = shown;
    }
}
