/*
 * Body of report/shown, with the unit id under "unit" and an int shown value under "shown".
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class ShownRequest {
    @SerializedName("unit")
    public int unitId;

    @SerializedName("shown")
    public int shown;

    public ShownRequest(int unitId, int shown) {
        this.unitId = unitId;
        this.shown = shown;
    }
}
