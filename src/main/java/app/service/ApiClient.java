package app.service;

import e1.RestClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ApiClient {

    /**
     * The ad backend's base URL comes from the system property ads.base.url.
     */
    public static RestClient.Builder defaultBuilder() {
        return builder(System.getProperty("ads.base.url"));
    }

    public static RestClient.Builder builder(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("package", AppInfo.packageName)
                    .addQueryParameter("device_id", AppInfo.deviceId)
                    .addQueryParameter("app_version", AppInfo.appVersion)
                    .addQueryParameter("os_version", AppInfo.osVersion)
                    .addQueryParameter("sdk_version", AppInfo.sdkVersion)
                    .addQueryParameter("ts", String.valueOf(AppInfo.timestamp))
                    .build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        return new RestClient.Builder(baseUrl, client);
    }
}
