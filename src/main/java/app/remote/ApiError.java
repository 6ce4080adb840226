/*
 * Error code and message taken from the server's error field.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
