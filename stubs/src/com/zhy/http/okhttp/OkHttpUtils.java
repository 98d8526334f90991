/*
 * Collects a request's URL, params and headers in a builder, turns them into one okhttp3 Request
 * in build(), and has execute() enqueue it on one shared client, posting the result through a
 * main-looper Handler.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement of the okhttputils HTTP client library, which Maven Central does not serve, with
 * only the members the app calls. GET sends its params as the query, POST as a form; okhttp3 does
 * the work. The answer reaches the callback on the main thread: onResponse with the body, or
 * onError for a failure or a non-2xx answer.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Request.Builder request = new Request.Builder();
        private String url;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public RequestCall build() {
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
                request.url(query.build());
            }
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    // The whole body is read here on the okhttp worker thread, so the main-thread
                    // runnable only receives a finished string.
                    final String body = response.body().string();
                    final int code = response.code();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code / 100 == 2) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("HTTP " + code + " " + body), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
