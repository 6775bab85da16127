package com.dranotix.voltron;

import androidx.annotation.NonNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/** Runs a Retrofit call on the calling thread and hands back its body, or the HTTP failure. */
class RetrofitExecutor<D> extends NetworkExecutor<Response<D>, D> {

    RetrofitExecutor(final Call<D> call) {
        super(null, new NetworkRequester<Response<D>>() {
            @Override
            public Response<D> makeRequest() {
                try {
                    return call.execute();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        });
    }

    @NonNull
    @Override
    public ResponseHolder<D> onExecute() {
        try {
            Response<D> response = networkRequester.makeRequest();
            if (!response.isSuccessful() || response.body() == null) {
                NetworkFailure failure = new NetworkFailure(response.message());
                failure.setUrl(response.raw().request().url().toString());
                failure.setHttpCode(response.code());
                failure.setServerMessage(response.message());
                if (response.errorBody() != null) {
                    response.errorBody().close();
                }
                return new ResponseHolder<>(failure);
            }
            return new ResponseHolder<>(response.body());
        } catch (RuntimeException e) {
            return new ResponseHolder<>(new NetworkFailure(e));
        }
    }
}
