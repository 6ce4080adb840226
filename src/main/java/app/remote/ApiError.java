package app.remote;

import e0.c_2;

/**
 * Error detail carried in an API response envelope when the request fails.
 */
public class ApiError {
    @c_2("code")
    public int code;

    @c_2("message")
    public String message;
}
