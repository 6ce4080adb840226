/*
 * Sends a numbered event report without waiting for or reading the reply. ServiceProvider returns
 * null until config enables reporting, and then nothing is sent. Any Throwable is caught and
 * printed, so reporting never throws into the caller.
 */
package app.remote;

import app.request.EventRequest;
import app.service.ApiCallback;
import app.service.ServiceProvider;
import retrofit2.Call;
import retrofit2.Response;

public class AdRequester {
    public static void requestAd(int type, String detail) {
        try {
            Call<ApiResponse<EmptyResponse>> call = ServiceProvider.reportEvent(new EventRequest(type, detail));
            if (call != null) {
                call.enqueue(new ApiCallback<EmptyResponse>() {
                    @Override
                    protected void onResponse(ApiResponse<EmptyResponse> body, Response response) {

                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
