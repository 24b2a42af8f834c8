package com.eltevio.api;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes a few calls through OpencomApi as a caller would. MockWebServer stands in for the backend
 * on loopback: it prints each request it gets and answers {}. Arguments: KEY USER.
 */
public class Example {

    /** Builds the client as the README says; the base URL must end in a slash. */
    static OpencomApi client(HttpUrl baseUrl, OkHttpClient okHttpClient) {
        // Gson turns each reply into its type, and the RxJava adapter makes each method return an
        // Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OpencomApi.class);
    }

    public static void main(String[] args) throws Exception {
        String key = args.length > 0 ? args[0] : "demo-key";
        String userId = args.length > 1 ? args[1] : "u1";
        MockWebServer server = new MockWebServer();
        // A dispatcher answers every request however many arrive, unlike a queue of enqueued
        // responses.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A GET has no body, so it prints empty.
                System.out.println("backend got: " + request.getRequestLine() + "  " + request.getBody().readUtf8());
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        try {
            OpencomApi api = client(server.url("/"), new OkHttpClient());
            // single() waits for the one reply and rethrows its error.
            print(api.loginByKey(key).toBlocking().single());
            print(api.fetchUserMessages(userId, 0, 20).toBlocking().single());
            print(api.sendMsg(userId, "u2", "hello", null, 0L, null, null, null, null).toBlocking().single());
        } finally {
            server.shutdown();
        }
    }

    private static void print(Object reply) {
        // The reply types declare no fields, so each prints as {}.
        System.out.println("reply: " + reply.getClass().getSimpleName() + " " + new Gson().toJson(reply));
    }
}
