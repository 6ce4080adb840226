/*
 * Body of report/event, holding the numeric event type and the detail text passed to
 * Logger.report.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class EventRequest {
    @SerializedName("type")
    public int type;

    @SerializedName("detail")
    public String detail;

    public EventRequest(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }
}
