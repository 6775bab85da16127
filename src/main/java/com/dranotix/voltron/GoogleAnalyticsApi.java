package com.dranotix.voltron;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Sends one measurement-protocol hit, its parameters as a form. */
public interface GoogleAnalyticsApi {
    @FormUrlEncoded
    @POST("collect")
    Call<Object> trackData(@FieldMap Map<String, String> googleAnalyticsPostParams);
}
