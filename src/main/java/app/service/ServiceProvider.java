/*
 * Holds the event-reporting service, which create rebuilds each time from the config-supplied base
 * URL and enabled flag.
 */
package app.service;

import app.remote.ApiResponse;
import app.remote.ApiService;
import app.remote.EmptyResponse;
import app.request.EventRequest;
import retrofit2.Call;

public class ServiceProvider {
    private static ApiService service;

    private static boolean enabled;

    public static ApiService create(String baseUrl, boolean enabled) {
        ServiceProvider.enabled = enabled;
        return service = ApiClient.builder(baseUrl).build().create(ApiService.class);
    }

    /**
     * Returns null, so nothing is sent, until create has run with enabled set to true.
     */
    public static Call<ApiResponse<EmptyResponse>> reportEvent(EventRequest eventRequest) {
        if (service != null && enabled) {
            return service.reportEvent(eventRequest);
        }
        return null;
    }
}
