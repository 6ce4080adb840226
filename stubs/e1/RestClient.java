// Stand-in for the compiled REST client and its builder (Retrofit under short names): g() makes a
// proxy that reads the e1 annotations and returns retrofit2.Call objects run with OkHttp and Gson.
package e1;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import e0.c_2;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RestClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    // Field names come from @c_2, as Gson's @SerializedName would give them.
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        c_2 name = field.getAnnotation(c_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    private RestClient(HttpUrl baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /**
     * Creates the service; every method must carry @f_2 or @o_2 and return Call of its payload.
     */
    @SuppressWarnings("unchecked")
    public <T> T g(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    Request.Builder request = new Request.Builder();
                    f_2 get = method.getAnnotation(f_2.class);
                    if (get != null) {
                        request.url(baseUrl.resolve(get.value()));
                    } else {
                        request.url(baseUrl.resolve(method.getAnnotation(o_2.class).value()))
                                .post(RequestBody.create(gson.toJson(body(method, args)), JSON));
                    }
                    Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    return new RestCall<>(request.build(), type);
                });
    }

    private static Object body(Method method, Object[] args) {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof a_2) return args[i];
            }
        }
        return null;
    }

    /**
     * Callbacks go to the main looper when there is one, else run on OkHttp's thread.
     */
    private static void deliver(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(runnable);
        } else {
            runnable.run();
        }
    }

    private final class RestCall<T> implements Call<T> {
        private final Request request;
        private final Type type;
        private final okhttp3.Call raw;

        RestCall(Request request, Type type) {
            this.request = request;
            this.type = type;
            raw = client.newCall(request);
        }

        private Response<T> parse(okhttp3.Response response) throws IOException {
            byte[] bytes = response.body().bytes();
            if (!response.isSuccessful()) {
                return Response.error(ResponseBody.create(bytes, response.body().contentType()), response);
            }
            return Response.success(gson.fromJson(new String(bytes, StandardCharsets.UTF_8), type), response);
        }

        @Override
        public Response<T> execute() throws IOException {
            try (okhttp3.Response response = raw.execute()) {
                return parse(response);
            }
        }

        @Override
        public void enqueue(Callback<T> callback) {
            raw.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    try (response) {
                        Response<T> result = parse(response);
                        deliver(() -> callback.onResponse(RestCall.this, result));
                    } catch (Exception e) {
                        deliver(() -> callback.onFailure(RestCall.this, e));
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    deliver(() -> callback.onFailure(RestCall.this, e));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return raw.isExecuted();
        }

        @Override
        public void cancel() {
            raw.cancel();
        }

        @Override
        public boolean isCanceled() {
            return raw.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new RestCall<>(request, type);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            return raw.timeout();
        }
    }

    public static final class Builder {
        private final String baseUrl;
        private final OkHttpClient client;

        public Builder(String baseUrl, OkHttpClient client) {
            this.baseUrl = baseUrl;
            this.client = client;
        }

        /**
         * Builds the client; the base URL must end in '/'.
         */
        public RestClient f() {
            return new RestClient(HttpUrl.get(baseUrl), client);
        }
    }
}
