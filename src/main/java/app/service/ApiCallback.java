package app.service;

import java.io.IOException;

import app.remote.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a response with a body to onResponse; an error answer or no body goes to onFailure.
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // Retrofit gives a body only for successful codes, so error answers reach onFailure with
        // their code.
        if (response.body() != null) {
            onResponse(response.body(), response);
        } else {
            onFailure(call, new IOException("response code=" + response.code()));
        }
    }

    protected abstract void onResponse(ApiResponse<T> body, Response response);

    /**
     * Empty by default, so failures are dropped unless a subclass overrides this.
     */
    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable e) {
    }
}
