package app.request;

import e0.c_2;

/**
 * Body for a click report on one unit.
 */
public class UnitRequest {
    @c_2("unit")
    public int unitId;

    public UnitRequest(int unitId) {
        this.unitId = unitId;
    }
}
