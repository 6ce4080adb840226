/*
 * Network ids returned by the select endpoint.
 */
package app.remote;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NetworkSelection {
    @SerializedName("networks")
    public List<String> networks;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (networks == null || networks.isEmpty()) {
            return "networks empty";
        } else {
            // Ids are appended with no separator, so ["a","b"] prints "ab"; a null or empty list
            // prints "networks empty".
            for (String id : networks) {
                stringBuilder.append(id);
            }
            return stringBuilder.toString();
        }
    }
}
