package app.remote;

/**
 * A response payload with no fields.
 */
public class EmptyResponse {
}
