/*
 * One ad network from config, with its id, key, name, publisher id and units.
 */
package app.remote;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NetworkInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("key")
    public String key;

    @SerializedName("name")
    public String name;

    @SerializedName("pubId")
    public String pubId;

    @SerializedName("units")
    public List<UnitInfo> units;

    public NetworkInfo() {
    }

    @Override
    public String toString() {

        String unit = "no units";

        // Only the first unit is printed; three units print as the first unit's text, and none
        // prints "no units".
        if (units != null && !units.isEmpty()) {
            unit = units.get(0).toString();
        }

        return "network with id=" + this.id
                + ", key=" + this.key
                + ", name=" + this.name
                + ", unit= " + unit
                + ", pubId= " + this.pubId;
    }
}
