package app.request;

import e0.c_2;

/**
 * Body for an event report; type is the numeric event code.
 */
public class EventRequest {
    @c_2("type")
    public int type;

    @c_2("detail")
    public String detail;

    public EventRequest(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }
}
