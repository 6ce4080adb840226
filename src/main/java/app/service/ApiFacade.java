/*
 * Static access to the API through one ApiService built at class load from
 * ApiClient.defaultBuilder, so every call shares its base URL and settings. Each method only
 * creates the Call and leaves running it to the caller. ConfigManager runs its call with execute
 * on its background thread, and AdsController runs its call with enqueue. Event reports go through
 * ServiceProvider instead.
 */
package app.service;

import app.remote.ApiResponse;
import app.remote.ApiService;
import app.remote.ConfigResponse;
import app.remote.EmptyResponse;
import app.remote.NetworkSelection;
import app.remote.StatusResponse;
import app.request.SelectRequest;
import app.request.ShownRequest;
import app.request.UnitRequest;
import retrofit2.Call;

public class ApiFacade {
    private static final ApiService service = ApiClient.defaultBuilder()
            .build()
            .create(ApiService.class);

    public static Call<ApiResponse<StatusResponse>> getCheck() {
        return service.getCheck();
    }

    public static Call<ApiResponse<EmptyResponse>> reportClick(UnitRequest unitRequest) {
        return service.reportClick(unitRequest);
    }

    public static Call<ApiResponse<EmptyResponse>> reportShown(ShownRequest shownRequest) {
        return service.reportShown(shownRequest);
    }

    public static Call<ApiResponse<NetworkSelection>> selectNetworks(SelectRequest selectRequest) {
        return service.selectNetworks(selectRequest);
    }

    public static Call<ApiResponse<ConfigResponse>> getConfig() {
        return service.getConfig();
    }
}
