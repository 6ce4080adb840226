package app.remote;

import app.request.EventRequest;
import app.request.SelectRequest;
import app.request.ShownRequest;
import app.request.UnitRequest;
import e1.o_2;
import retrofit2.Call;
import x.a_2;

/**
 * Endpoints of the ad backend; each returns a Call that the caller executes or enqueues.
 */
public interface ApiService {
    /**
     * Reached through ApiFacade only; event reports go through ServiceProvider instead.
     */
    @e1.f_2("check")
    Call<ApiResponse<StatusResponse>> getCheck();

    @o_2("report/click")
    Call<ApiResponse<a_2>> reportClick(@e1.a_2 UnitRequest request);

    @e1.f_2("config")
    Call<ApiResponse<ConfigResponse>> getConfig();

    /**
     * Event reports go to the base URL given by the config, not the default one.
     */
    @o_2("report/event")
    Call<ApiResponse<a_2>> reportEvent(@e1.a_2 EventRequest request);

    @o_2("select")
    Call<ApiResponse<NetworkSelection>> selectNetworks(@e1.a_2 SelectRequest request);

    @o_2("report/shown")
    Call<ApiResponse<a_2>> reportShown(@e1.a_2 ShownRequest request);
}
