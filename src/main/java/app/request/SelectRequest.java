/*
 * Body of the select call, with the unit ids serialized under "units".
 */
package app.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SelectRequest {
    @SerializedName("units")
    private List<Integer> units;

    public SelectRequest(List<Integer> units) {
        this.units = units;
    }
}
