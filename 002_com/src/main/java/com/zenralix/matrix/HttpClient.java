package com.zenralix.matrix;

import android.content.Context;
import android.util.Pair;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts the app's requests: protobuf messages to the app's servers (the answer is parsed as the
 * given message class) and plain bodies for the event uploader. Calls in flight are listed in
 * ongoingCalls.
 */
public final class HttpClient {
    public static final WeakHashMap<Call, CallRecord> ongoingCalls = new WeakHashMap<>();
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /** One call: where it goes and since when. */
    public static final class CallRecord {
        public final String url;
        public final long startTime = System.currentTimeMillis();

        public CallRecord(String url) {
            this.url = url;
        }
    }

    /** The HTTP status (-1 when the request failed) and the parsed answer, if any. */
    public static final class Result {
        public final int code;
        public final MessageNano body;
        public final String message;

        public Result(int code, MessageNano body) {
            this.code = code;
            this.body = body;
            message = "HTTP " + code;
        }

        public boolean isSuccess() {
            return code == 200;
        }

        public boolean hasResult() {
            return isSuccess() && body != null;
        }
    }

    public static Result sendProto(Context context, String url, MessageNano request,
                                   Class<? extends MessageNano> responseClass) throws IOException {
        Pair<Integer, byte[]> response = post(url, Collections.<String, String>emptyMap(),
                "application/x-protobuf", MessageNano.toByteArray(request), null);
        MessageNano body = null;
        // An empty answer is the message with every field at its default.
        if (response.first == 200) {
            try {
                body = MessageNano.mergeFrom(responseClass.getDeclaredConstructor().newInstance(),
                        response.second != null ? response.second : new byte[0]);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
        return new Result(response.first, body);
    }

    /**
     * As sendProto; a request that fails gives a failed result instead of an exception.
     */
    public static Result sendProtoDefault(Context context, String url, MessageNano request,
                                          Class<? extends MessageNano> responseClass) {
        try {
            return sendProto(context, url, request, responseClass);
        } catch (IOException e) {
            e.printStackTrace();
            return new Result(-1, null);
        }
    }

    /**
     * Returns the HTTP status and the answer's bytes. record, when given, is what ongoingCalls
     * lists for this call.
     */
    public static Pair<Integer, byte[]> post(String url, Map<String, String> headers, String mime, byte[] body,
                                             CallRecord record) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(body, MediaType.parse(mime)));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Call call = client.newCall(builder.build());
        synchronized (ongoingCalls) {
            ongoingCalls.put(call, record != null ? record : new CallRecord(url));
        }
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            return new Pair<>(response.code(), responseBody != null ? responseBody.bytes() : null);
        } finally {
            synchronized (ongoingCalls) {
                ongoingCalls.remove(call);
            }
        }
    }

    /**
     * The post made while the user has not agreed: a failure gives null.
     */
    public static Pair<Integer, byte[]> postRestricted(String url, Map<String, String> headers, String mime, byte[] body) {
        try {
            return post(url, headers, mime, body, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
