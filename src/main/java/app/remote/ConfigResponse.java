/*
 * Config payload holding the reporting URL, log flag, timeout, and the ad networks with their
 * units.
 */
package app.remote;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    @SerializedName("event_listener")
    public String eventListener;

    @SerializedName("log")
    public int logLevel;

    @SerializedName("timeout")
    public int timeout;

    @SerializedName("networks")
    public List<NetworkInfo> networks;

    /**
     * Finds the largest unit list across networks, skipping null lists; for example, networks with
     * 2, null and 3 units give 3, and null networks give 0.
     */
    public int getMaxUnitCount() {
        if (networks == null) return 0;
        int max = 0;
        for (NetworkInfo network : networks) {
            if (network.units != null && network.units.size() > max) {
                max = network.units.size();
            }
        }
        return max;
    }

    /**
     * Returns the units of the first network whose id equals networkId, or null when no network
     * matches or networks is null.
     */
    public List<UnitInfo> getUnitsForNetwork(String networkId) {
        if (networks == null) return null;
        for (NetworkInfo network : networks) {
            if (networkId.equals(network.id)) {
                return network.units;
            }
        }
        return null;
    }
}
