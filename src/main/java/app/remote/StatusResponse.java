/*
 * Status from the check endpoint; AdsController caches only when it is not negative.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("status")
    public int status;
}
