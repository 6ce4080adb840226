package app.remote;

import e0.c_2;

/**
 * Envelope wrapping every API payload; response holds the typed body.
 */
public class ApiResponse<T> {
    @c_2("ts")
    public long timestamp;

    @c_2("response")
    public T response;

    @c_2("error")
    public ApiError error;

    @c_2("code")
    public int code;

    @c_2("type")
    public String type;
}
