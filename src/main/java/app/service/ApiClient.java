/*
 * Builds Retrofit clients for the ad backend. Each one stamps every request with the app and
 * device details in AppInfo and delivers callbacks on the main thread. defaultBuilder reads the
 * base URL from a system property, while builder takes it as a parameter. The caller still has to
 * call build on the returned builder.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The ad backend's base URL comes from the system property ads.base.url.
     */
    public static Retrofit.Builder defaultBuilder() {
        // A missing property yields null, which Retrofit's baseUrl rejects.
        return builder(System.getProperty("ads.base.url"));
    }

    public static Retrofit.Builder builder(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // AppInfo's static fields are read afresh on each request, so values set after the
            // client is built still go out.
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("package", AppInfo.packageName)
                    .addQueryParameter("device_id", AppInfo.deviceId)
                    .addQueryParameter("app_version", AppInfo.appVersion)
                    .addQueryParameter("os_version", AppInfo.osVersion)
                    .addQueryParameter("sdk_version", AppInfo.sdkVersion)
                    .addQueryParameter("ts", String.valueOf(AppInfo.timestamp))
                    .build();
            // The method, headers and body are kept; only the URL changes.
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        // Callbacks run on the main thread, as Retrofit delivers them on a device.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create());
    }
}
