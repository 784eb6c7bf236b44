// Stand-in for Firebase Functions (com.google.firebase:firebase-functions), which is not served.
// A callable posts {"data": ...} as JSON to <functions_url><name>, where functions_url is the string
// setting in res/values/settings.xml (this machine; stubs/font-server serves generateFont), and
// answers the "result" of the reply; an "error" reply or a failed request fails the Task.
package com.google.firebase.functions;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private final FirebaseApp app;
    private final String url;
    private final Gson gson = new Gson();
    // 70 s, as long as a callable may run.
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(70, TimeUnit.SECONDS)
            .build();
    private final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "functions");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseFunctions(FirebaseApp app) {
        this.app = app;
        Context context = app.getApplicationContext();
        url = context.getString(context.getResources().getIdentifier("functions_url", "string", context.getPackageName()));
    }

    // One instance per default FirebaseApp.
    public static synchronized FirebaseFunctions getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFunctions(app);
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        TaskCompletionSource<HttpsCallableResult> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                result.setResult(post(name, data));
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private HttpsCallableResult post(String name, Object data) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(Collections.singletonMap("data", data)));
        // Firebase builds the callable URL from the project and region and sends the user's ID
        // token as a bearer Authorization header; this stub posts to the configured URL with no
        // auth header.
        Request request = new Request.Builder().url(url + name).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            Map<?, ?> reply = gson.fromJson(response.body().string(), Map.class);
            if (!response.isSuccessful() || reply == null || !reply.containsKey("result")) {
                Object error = reply != null ? reply.get("error") : null;
                // Firebase fails the task with a FirebaseFunctionsException carrying an error
                // code; this stub fails it with a plain IOException.
                throw new IOException(name + " failed (HTTP " + response.code() + "): " + error);
            }
            return new HttpsCallableResult(reply.get("result"));
        }
    }
}
