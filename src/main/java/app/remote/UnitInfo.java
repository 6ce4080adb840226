/*
 * Ad unit from config, an id and a key, with a toString used in config logs.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

public class UnitInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("key")
    public String key;

    public UnitInfo() {
    }

    @Override
    public String toString() {
        return "unit id = " + id + ", key = " + key;
    }
}
