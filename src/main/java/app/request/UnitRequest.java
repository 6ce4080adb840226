/*
 * Body of report/click, naming the unit by its id under "unit".
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class UnitRequest {
    @SerializedName("unit")
    public int unitId;

    public UnitRequest(int unitId) {
        this.unitId = unitId;
    }
}
