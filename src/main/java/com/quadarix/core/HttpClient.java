/*
 * Sends HTTP requests through one shared, lazily built OkHttp client and returns each result
 * either as a raw stream or as sanitized JSON text. Every fetch first checks the URL, then moves
 * onto TaskExecutor and enqueues the call. enqueue turns failures and responses into a status
 * code, an optional decompressed stream and a Last-Modified value that has passed a check. For
 * text callbacks, handleResponse may first copy the stream into the request's cache file and read
 * the text back from it, then deliver through TaskExecutor. The client, the network options and
 * the gateway are static, and a resolved gateway is used for every request built afterwards.
 */
package com.quadarix.core;

import android.annotation.SuppressLint;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.json.JsonSanitizer;
import com.quadarix.core.errors.MIError;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Class for building and sending http request on the network.
 * <p>
 * Used internally for fetching and caching server data
 */
final class HttpClient {

    /**
     * Built on demand by getClient and dropped by setNetworkOptions and shutdown. All three are
     * static synchronized, so they share the class monitor and never touch the field at the same
     * time.
     */
    private static OkHttpClient httpClient;

    public static final int NONE = 0;

    /**
     * Serializes the cache-file writes in handleResponse and every readStream call, so across all
     * requests only one body is being copied or read at a time.
     */
    private static final Object lock = new Object();
    /**
     * Null until onGatewayResponse or setGateway assigns it. enqueue, fetchBytes and
     * performLatencyRequest read it when they build a request.
     */
    private static Gateway gateway;
    /**
     * Read only by getClient when it builds a client. Null means both timeouts default to 60
     * seconds.
     */
    private static MPNetworkOptions networkOptions;

    private HttpClient() {
    }

    /**
     * Set up custom parameters (options) for the okHttp networking library.
     * The connection and read timeouts are taken from these options. If this is not
     * called, 60 second timeouts are used.
     *
     * @param opts custom options for okHttp
     */
    static synchronized void setNetworkOptions(@NonNull MPNetworkOptions opts) {
        networkOptions = opts;
        // Dropping the client makes the next getClient build a new one with these timeouts. Calls
        // already running keep the old client, which is not shut down here.
        httpClient = null;
    }

    /**
     * Text requests take this path to enqueueWithAdapter when they are dispatched through
     * fetchAsync.
     */
    private static void sendRequest(ApiRequest request,
                                    ResponseCallback callback) {
        enqueueWithAdapter(request, callback);
    }

    static MPNetworkOptions getNetworkOptions() {
        return networkOptions;
    }

    /**
     * Reusable logic when executing a request by enqueuing the call to okHttp.
     *
     * @param request  The request object that has been used to fetch this stream
     * @param callback The callback to notify with the response stream or the failure
     */
    private static void enqueue(@NonNull final ApiRequest request, @Nullable final StreamCallback callback) {
        // Built outside the try block, so an exception thrown by toRequest reaches the caller and
        // not the callback.
        final Request httpReq = request.toRequest(gateway);
        try {
            FirebasePerfOkHttpClient.enqueue(getClient().newCall(httpReq), new Callback() {

                @Override
                public void onFailure(final Call call, final IOException e) {
                    String msg;
                    int responseCode;
                    // The class is compared exactly, so a subclass of UnknownHostException falls
                    // through to the generic branch. An unknown host maps to 404, an exception
                    // whose message is exactly "timeout" maps to 408, and anything else maps to
                    // 400. In every case the callback gets a null stream and a null header.
                    Class<? extends IOException> type = e.getClass();
                    if (type == UnknownHostException.class) {
                        msg = "UnknownHostException for " + request.getUrl();
                        responseCode = HttpURLConnection.HTTP_NOT_FOUND;
                    } else if ("timeout".equals(e.getMessage())) {
                        msg = "Connection timed out : " + request.getUrl();
                        responseCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
                    } else {
                        msg = "Unknown error: " + e.getMessage();
                        responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
                    }

                    MPDebugLog.LogE("w4", msg);

                    if (callback != null) {
                        callback.onStream(request, null, responseCode, null);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    InputStream stream = null;
                    int responseCode = response.code();
                    String header = null;
                    // Only when classify puts the code in class 2 (the 2xx range) do a stream and
                    // a Last-Modified value get passed on. For any other code the callback
                    // receives the raw status with a null stream and a null header.
                    if (HttpStatus.classify(responseCode) == 2) {
                        final String contentEncoding = response.header("Content-Encoding");
                        ResponseBody body = response.body();
                        stream = null;
                        if (body != null) {
                            final BufferedSource source = body.source();
                            stream = new BufferedInputStream(source.inputStream());
                        }

                        // Only containment is checked, case-insensitively, so "gzip" and "x-gzip"
                        // are both decoded by wrapping the stream.
                        if (contentEncoding != null && contentEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
                            stream = new GZIPInputStream(stream);
                        }

                        header = response.header("Last-Modified");
                        // Last-Modified is passed on only when HttpDateUtils can parse it, so
                        // downstream code never sees an unparseable date.
                        if (HttpDateUtils.parse(header) == null) {
                            header = null;
                        }

                        MPDebugLog.LogI("w4", "Response from: " + request.getUrl() + " ResponseCode : " + responseCode);
                    }
                    if (callback != null) {
                        callback.onStream(request, stream, responseCode, header);
                    }
                    // The body is closed as soon as onStream returns, so a callback must finish
                    // reading the stream synchronously. handleResponse does this before it hands
                    // any work to TaskExecutor.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while getting the client or enqueuing the call is reported to
            // the callback as 503, with no stream and no header.
            MPDebugLog.LogE("w4", e.getMessage());
            if (callback != null) {
                callback.onStream(request, null, HttpURLConnection.HTTP_UNAVAILABLE, null);
            }
        }
    }

    /**
     * Perform a request on the network and parse the response automatically
     * as UTF-8 text.
     *
     * @param request  the descriptor of which network request to make
     * @param callback the callback to notify on success (or failure)
     */
    static void fetch(@NonNull ApiRequest request,
                      @Nullable ResponseCallback callback) {
        // An invalid URL is dropped silently and the callback is never called. Types 1 and 3 go
        // through fetchAsync and type 2 through fetchOnExecutor; any other type is dropped in the
        // same silent way. Both branches end in enqueueWithAdapter, called from a TaskExecutor
        // task.
        if (URLUtil.isValidUrl(request.getUrl())) {
            // Dispatch on the request's execution type
            if (request.getType() == 1 ||
                    request.getType() == 3) {
                fetchAsync(request, callback);
            } else if (request.getType() == 2) {
                fetchOnExecutor(request, callback);
            }
        }
    }

    /**
     * Runs the enqueue step on a TaskExecutor task instead of on the caller's thread.
     */
    private static void fetchAsync(@NonNull ApiRequest request,
                                   @Nullable ResponseCallback callback) {
        TaskExecutor.execute(() -> sendRequest(request, callback));
    }

    private static void sendStreamRequest(ApiRequest request,
                                          StreamCallback callback) {
        enqueue(request, callback);
    }

    private static void enqueueRequest(ApiRequest request,
                                       ResponseCallback callback) {
        enqueueWithAdapter(request, callback);
    }

    private static void enqueueStreamRequest(final ApiRequest request,
                                             final StreamCallback callback) {
        enqueue(request, callback);
    }

    @NonNull
    static synchronized OkHttpClient getClient() {
        // The first call builds the client. Timeouts come from the network options, in
        // milliseconds; without options both timeouts default to 60 seconds.
        if (httpClient == null) {
            OkHttpClient.Builder builder;

            builder = new OkHttpClient.Builder();
            if (networkOptions != null) {
                builder.connectTimeout(networkOptions.getConnectionTimeout(), TimeUnit.MILLISECONDS);
                builder.readTimeout(networkOptions.getReadTimeout(), TimeUnit.MILLISECONDS);
            } else {
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
            }
            httpClient = builder.build();

            // Allow up to 50 concurrent requests, 10 of them per host
            httpClient.dispatcher().setMaxRequests(50);
            httpClient.dispatcher().setMaxRequestsPerHost(10);
        }
        return httpClient;
    }

    static Gateway getGateway() {
        return gateway;
    }

    /**
     * Perform a request on the network and deliver the response as a stream.
     *
     * @param request  the descriptor of which network request to make
     * @param callback the callback to notify on success (or failure)
     */
    static void fetch(@NonNull ApiRequest request,
                      @Nullable StreamCallback callback) {
        // Uses the same dispatch as the text fetch, but the callback gets the raw stream straight
        // from enqueue, with no caching and no sanitizing. Types 1 and 3 use fetchStreamAsync and
        // type 2 uses fetchStreamOnExecutor; both paths reach enqueue.
        if (URLUtil.isValidUrl(request.getUrl())) {
            // Dispatch on the request's execution type
            if (request.getType() == 1 ||
                    request.getType() == 3) {
                fetchStreamAsync(request, callback);
            } else if (request.getType() == 2) {
                fetchStreamOnExecutor(request, callback);
            }
        }
    }

    private static void fetchStreamAsync(@NonNull ApiRequest request,
                                         @Nullable StreamCallback callback) {
        TaskExecutor.execute(() -> sendStreamRequest(request, callback));
    }

    /**
     * Use this method to check the latency towards a specific network url by sending a request on it and measuring how long the response took
     * to be received on the network, in milliseconds
     *
     * @param url      the url to check latency towards
     * @param callback the callback to notify on return of latency
     */
    static void measureLatency(@NonNull String url, @NonNull LatencyCallback callback) {
        // The blocking request runs on a TaskExecutor task. The callback is only invoked if that
        // request completes without an IOException.
        TaskExecutor.execute(() -> performLatencyRequest(url, callback));
    }

    /**
     * Used to clear all requests and connections that has been handled by the used
     * okHttpClient.
     */
    @WorkerThread
    static synchronized void shutdown() {
        // Cancels queued and running calls and closes the pooled connections. Setting the field to
        // null makes the next getClient build a fresh client.
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
            httpClient.connectionPool().evictAll();
        }
        httpClient = null;
    }

    /**
     * Text requests of type 2 use this path; like fetchAsync, it ends in enqueueWithAdapter.
     */
    private static void fetchOnExecutor(@NonNull ApiRequest request,
                                        @Nullable ResponseCallback callback) {
        TaskExecutor.execute(() -> enqueueRequest(request, callback));
    }

    private static void fetchStreamOnExecutor(@NonNull ApiRequest request,
                                              @Nullable StreamCallback callback) {
        TaskExecutor.execute(() -> enqueueStreamRequest(request, callback));
    }

    private static OkHttpClient.Builder createTrustAllBuilder() {
        try {
            // Force allow all certificates
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier((hostname, session) -> verifyHost(hostname, session));
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs inside enqueue's response handling and must consume the stream before it returns,
     * because enqueue closes the body right afterwards.
     */
    private static void handleResponse(
            ApiRequest request,
            ResponseCallback callback,
            ApiRequest streamRequest,
            InputStream stream,
            int responseCode,
            String lastModified
    ) {
        String response = null;
        boolean writtenToDisk = false;
        int code = responseCode;

        if (HttpStatus.classify(code) == 2) {
            // Responses for the fixed base URL compared here are not written to the cache file
            // when their URL contains "&appUserRoleIds=". Responses for any other base URL may be
            // cached.
            final boolean allowWriteToDisk = request.getBaseUrl().equals("https://api.venue-platform.example") ?
                    !request.getUrl().contains("&appUserRoleIds=") : true;
            // Caching needs a cache file, a non-null stream and permission from the check above.
            // Without all three, the text is read straight from the stream.
            if ((request.getCacheFile() != null) && (stream != null) && allowWriteToDisk) {
                File destinationFile = request.getCacheFile();
                if ((destinationFile.getParentFile() != null) && !destinationFile.getParentFile().exists()) {
                    destinationFile.getParentFile().mkdirs();
                }
                File newFile;
                // The copy and the timestamp update both run under lock, so no readStream call and
                // no other copy can interleave with them.
                synchronized (lock) {
                    newFile = GameDetails.copyStream(destinationFile, stream);
                    if (newFile != null && lastModified != null) {
                        if (newFile.exists()) {
                            Date lastModifiedDate = HttpDateUtils.parse(lastModified);
                            // A missing or non-positive parsed date sets the file time to 0
                            // instead of leaving the time of the copy in place.
                            long lastModifiedMillis = ((lastModifiedDate != null) ? lastModifiedDate.getTime() : 0);
                            if (lastModifiedMillis > 0) {
                                newFile.setLastModified(lastModifiedMillis);
                            } else {
                                newFile.setLastModified(0);
                            }
                        }
                    }
                }
                // This flag is set even when the copy failed, so the text is then read back from
                // the cache file anyway. The status is also rewritten: a successful copy reports
                // 200 even for another 2xx code, so a 203 becomes 200, and a failed copy reports
                // 404.
                writtenToDisk = true;
                if (newFile != null) {
                    code = HttpURLConnection.HTTP_OK;
                } else {
                    code = HttpURLConnection.HTTP_NOT_FOUND;
                }
            }

            if (!writtenToDisk) {
                response = readStream(stream);
            } else {
                try {
                    // A missing cache file is only logged, which leaves response null for the
                    // sanitizer and the callback.
                    response = readStream(new FileInputStream(request.getCacheFile()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            if (callback != null) {
                // The sanitized text and the possibly rewritten code are delivered through
                // TaskExecutor instead of directly on this thread.
                final String cleanedResponse = JsonSanitizer.sanitize(response);
                final String finalResponse = cleanedResponse;
                final int finalCode = code;
                TaskExecutor.execute(() -> deliverBody(callback, request, finalResponse, finalCode, lastModified));
            }
        } else {
            if (callback != null) {
                final int finalcCode = code;
                // A non-2xx response reaches the callback through deliverError with a null body
                // and its original status code.
                TaskExecutor.execute(() -> deliverError(callback, request, finalcCode, lastModified));
            }
        }

        MPDebugLog.LogI("w4", "Response from: " + request.getUrl() + " ResponseCode : " + code + " WrittenToDisk: " + writtenToDisk);
    }

    /**
     * Both delivery helpers hand the original request to the callback; deliverError always passes
     * a null body.
     */
    private static void deliverBody(
            ResponseCallback callback,
            ApiRequest streamRequest,
            String response,
            int code, String lastModified
    ) {
        callback.onResult(streamRequest, response, code, lastModified);
    }

    private static void deliverError(
            ResponseCallback callback,
            ApiRequest streamRequest,
            int responseCode,
            String lastModified
    ) {
        callback.onResult(streamRequest, null, responseCode, lastModified);
    }

    private static void enqueueWithAdapter(@NonNull final ApiRequest request, @Nullable final ResponseCallback callback) {
        // Adapts a text callback to the stream interface, so handleResponse receives the original
        // request and uses it for both caching and delivery.
        enqueue(request, (streamRequest, stream, responseCode, lastModified) -> {
            handleResponse(
                    request,
                    callback,
                    streamRequest,
                    stream,
                    responseCode,
                    lastModified
            );
        });
    }

    /**
     * Reached from the EntityMapper.register callback in onGatewayResponse; it assigns the gateway
     * it is given.
     */
    private static void setGateway(Gateway mpGateway, MIError error) {
        MPDebugLog.LogD("w4", "Setting new MPGateway for UrlClient");
        gateway = mpGateway;
    }

    private static boolean verifyHost(final String hostname, final SSLSession session) {
        return true;
    }

    private static void performLatencyRequest(String url, LatencyCallback callback) {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        builder.set("Accept-Encoding", "gzip");
        builder.set("QuadaRix-SDK-Version", "Android/4.2.5");
        // The session token header is added only after a gateway that holds a token has been
        // resolved.
        if ((gateway != null) && (gateway.getSessionToken() != null)) {
            builder.set("X-Session-Token", gateway.getSessionToken());
        }
        final Headers headers = builder.build();

        // Build request that defaults to performing a GET
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .get()
                .build();
        new Request.Builder(request).build();

        // Make the server request
        try {
            // Executes synchronously on the TaskExecutor thread. Latency is the gap between
            // OkHttp's send and receive timestamps: a request sent at 1000 ms and answered at 1180
            // ms gives 180.
            Response response = FirebasePerfOkHttpClient.execute(getClient().newCall(request));
            int latency = (int) (response.receivedResponseAtMillis() - response.sentRequestAtMillis());
            response.close();
            callback.onLatency(latency);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private static String readStream(@Nullable InputStream stream) {
        // Holds lock for the whole read. Lines are joined with no separator, so line breaks in the
        // body are dropped. The stream is closed after a full read, and any IOException yields
        // null. A null stream also yields null.
        String res = null;
        synchronized (lock) {
            if (stream != null) {
                try {
                    final StringBuilder builder = new StringBuilder();
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    stream.close();

                    res = builder.toString();
                } catch (IOException e) {
                    res = null;
                }
            }
        }
        return res;
    }

    @Nullable
    static byte[] fetchBytes(@NonNull ApiRequest request, int maxBufferLength) {
        InputStream inputStream = null;
        Response response = null;

        try {
            final Request httpReq = request.toRequest(gateway);
            response = FirebasePerfOkHttpClient.execute(getClient().newCall(httpReq));

            if (response.code() == 200) {
                final String contentEncoding = response.header("Content-Encoding");
                ResponseBody body = response.body();
                inputStream = null;
                if (body != null) {
                    final BufferedSource source = body.source();
                    inputStream = new BufferedInputStream(source.inputStream());
                }

                if (contentEncoding != null && contentEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            inputStream = null;
        }

        if (inputStream == null) {
            if (response != null) {
                response.close();
            }
            return null;
        }

        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // maxBufferLength must be positive, because BufferedInputStream rejects a size of zero
            // or less. It sets the chunk size, not a limit on the total: a 10000-byte body read
            // with 4096 arrives in chunks of 4096, 4096 and 1808 bytes.
            final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, maxBufferLength);

            byte buffer[] = new byte[maxBufferLength];
            int readBytes;
            while ((readBytes = bufferedInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }

            outputStream.flush();
            outputStream.close();
            bufferedInputStream.close();
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure closes the response and falls through to return null.
            response.close();
        }

        return null;
    }

    /**
     * Resolve the active gateway
     *
     * @param solutionId the solution id to use in the url template string
     * @param callback   called when the resolving has happened
     */
    static void resolveGateway(String solutionId, final OnResultReadyListener callback) {
        // The gateway URL is the template with solutionId filled in. The request goes through the
        // text fetch path, so onGatewayResponse receives the sanitized body through TaskExecutor,
        // and if fetch drops the request the listener is never called.
        HashMap<String, String> fields = new HashMap<>(1);
        fields.put("solutionId", solutionId);
        MPUriTemplate uriTemplate = new MPUriTemplate();
        uriTemplate.setTemplate("https://api.venue-platform.example/{solutionId}/api");
        final String json = uriTemplate.generate(fields);

        final ResponseCallback responseCallback = (request, response, responseCode, lastModified) -> onGatewayResponse(callback, request, response, responseCode, lastModified);
        fetch(new ApiRequest.Builder(json)
                .url(json).build(), responseCallback);
    }

    /**
     * A null body (non-2xx or an unreadable cache) reports MIError 8001. A body that parses to
     * nothing logs a warning, keeps the current gateway, and also reports MIError 8001.
     */
    private static void onGatewayResponse(
            OnResultReadyListener callback,
            ApiRequest streamRequest,
            String response,
            int responseCode,
            String lastModified
    ) {
        if (response != null) {
            // On success the gateway is replaced before the listener is told, so every request
            // built from then on uses it. EntityMapper.register also receives a callback that
            // assigns the same gateway again through setGateway.
            Gateway gw = MPJsonParser.parse(response, Gateway.class);
            if (gw != null) {
                MPDebugLog.LogD("w4", "Setting new MPGateway for UrlClient");
                gateway = gw;
                EntityMapper.register(gw, error -> setGateway(gw, error));
                callback.onResultReady(null);
            } else {
                MPDebugLog.LogW("w4", "Error in gateway resolving");
                callback.onResultReady(new MIError(8001));
            }
        } else {
            MIError gatewayError = new MIError(8001);
            callback.onResultReady(gatewayError);
        }
    }
}
