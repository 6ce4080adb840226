/*
 * Retrofit endpoints whose paths are relative to the base URL of the client that creates the
 * service. ApiFacade uses the default client; ServiceProvider uses one whose base URL comes from
 * config. Each method returns a Call that does nothing until it is executed or enqueued.
 */
package app.remote;

import app.request.EventRequest;
import app.request.SelectRequest;
import app.request.ShownRequest;
import app.request.UnitRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    @GET("check")
    Call<ApiResponse<StatusResponse>> getCheck();

    @POST("report/click")
    Call<ApiResponse<EmptyResponse>> reportClick(@Body UnitRequest request);

    @GET("config")
    Call<ApiResponse<ConfigResponse>> getConfig();

    @POST("report/event")
    Call<ApiResponse<EmptyResponse>> reportEvent(@Body EventRequest request);

    @POST("select")
    Call<ApiResponse<NetworkSelection>> selectNetworks(@Body SelectRequest request);

    @POST("report/shown")
    Call<ApiResponse<EmptyResponse>> reportShown(@Body ShownRequest request);
}
