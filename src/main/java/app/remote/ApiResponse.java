package app.remote;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every API reply: the server timestamp ts, the typed payload under response, and the
 * error, code and type fields.
 */
public class ApiResponse<T> {
    @SerializedName("ts")
    public long timestamp;

    @SerializedName("response")
    public T response;

    @SerializedName("error")
    public ApiError error;

    @SerializedName("code")
    public int code;

    @SerializedName("type")
    public String type;
}
