package app.remote;

import java.util.List;

import e0.c_2;

public class NetworkInfo {
    @c_2("id")
    public String id;

    @c_2("key")
    public String key;

    @c_2("name")
    public String name;

    @c_2("pubId")
    public String pubId;

    @c_2("units")
    public List<UnitInfo> units;

    public NetworkInfo() {
    }

    /**
     * Only the first unit is printed, to keep config log lines short.
     */
    @Override
    public String toString() {

        String unit = "no units";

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
