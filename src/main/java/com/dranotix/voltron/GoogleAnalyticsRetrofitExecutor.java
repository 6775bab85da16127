/*
 * Runs a Retrofit call synchronously for the analytics unit and reduces the outcome to a
 * ResponseHolder. Retrofit2Requester executes the call and wraps any IOException in a
 * RuntimeException. onExecute catches that exception and turns it into a NetworkFailure, as it
 * does for an HTTP error response.
 */
package com.dranotix.voltron;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dranotix.voltron.internal.DataMapper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

class GoogleAnalyticsRetrofitExecutor <R, D> extends NetworkExecutor<Response<R>, D> {

    public NetworkFailure buildNetworkFailure(Response<R> response) {
        NetworkFailure failure = new NetworkFailure(response.message());
        failure.setUrl(response.raw().request().url().toString());
        failure.setHttpCode(response.raw().code());
        failure.setServerMessage(response.raw().message());
        return failure;
    }

    @NonNull
    @Override
    public ResponseHolder<D> onExecute() {
        try {
            Response<R> response = networkRequester.makeRequest();
            if(!response.isSuccessful()){
                NetworkFailure failure = buildNetworkFailure(response);
                // The error body is closed after the failure is built so its resources are
                // released; the failure keeps only the message, URL and code.
                response.errorBody().close();
                return new ResponseHolder<>(failure);
            }
            return new ResponseHolder<>(new Object());
        } catch (RuntimeException runtimeException) {
            Log.e("TAG", String.valueOf(runtimeException.getMessage()));
            return new ResponseHolder<>(new NetworkFailure(runtimeException));
        }
    }

    private GoogleAnalyticsRetrofitExecutor(DataMapper<Response<R>, D> mapper, NetworkRequester<Response<R>> requester) {
        super(mapper, requester);
    }

    private boolean hasMapper() {
        return mapper != null;
    }

    static <R, D> GoogleAnalyticsRetrofitExecutor withMapper(DataMapper<Response<R>, D> mapper, Call<R> call) {
        return new GoogleAnalyticsRetrofitExecutor<>(mapper, new Retrofit2Requester<>(call));
    }

    static <R> GoogleAnalyticsRetrofitExecutor withOutMapper(Call<R> call) {
        return new GoogleAnalyticsRetrofitExecutor<>(null, new Retrofit2Requester<>(call));
    }

    protected static class Retrofit2Requester<R> implements NetworkExecutor.NetworkRequester<Response<R>> {

        private final Call<R> call;

        protected Retrofit2Requester(Call<R> call) {
            this.call = call;
        }

        @Override
        public Response<R> makeRequest() throws RuntimeException {
            try {
                // A Retrofit Call can execute only once; a second run throws
                // IllegalStateException, which onExecute also reports as a failure.
                return call.execute();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void cancel() {
            this.call.cancel();
        }
    }


}
