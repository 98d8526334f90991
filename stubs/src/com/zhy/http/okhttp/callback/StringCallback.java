package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Replacement of the okhttputils library's string callback (see OkHttpUtils): both methods run on
 * the main thread.
 */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
