/*
 * Builds one Retrofit service for the site at baseUrl, caches it, and returns each response body
 * as a raw String. getApiService creates the OkHttp client and the Retrofit instance on first use
 * and keeps the result in a static field. setBaseUrl clears that field, so the next getApiService
 * call builds against the new address. The client is built without a cookie jar or cache, so
 * callers pass the session cookie into each call themselves.
 */
package com.mobile.mpbhulekh;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * Host-only address. The form paths below start with "/", so Retrofit resolves them from the
     * host root, and any path segment in a new base URL is dropped for those calls.
     */
    private static String baseUrl = "https://mpbhulekh.gov.in";
    /**
     * Lazily built service shared by all callers. It is null at start and after setBaseUrl, which
     * makes getApiService rebuild it.
     */
    private static ApiService apiService;

    /** The site's address that every page and call of the app is built from. */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Points the app at another copy of the site; the next call builds a new ApiService. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        apiService = null;
    }

    /**
     * Returns the cached service, or builds it first when the field is null.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            // This dispatcher is handed to the client builder below.
            Dispatcher dispatcher = new Dispatcher();
            // At most three enqueued calls run at once, and further ones wait in this dispatcher's
            // queue. The limit covers only asynchronous enqueue calls; execute() runs on the
            // caller's thread.
            dispatcher.setMaxRequests(3);
            // No HTTP cache, so every request goes to the network. Connects and writes give up
            // after 10 s, while reads may wait up to 100 s.
            OkHttpClient client =
                    new OkHttpClient.Builder()
                            .cache(null)
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(100L, TimeUnit.SECONDS)
                            .dispatcher(dispatcher)
                            .build();

            // Only PlainTextConverterFactory is registered, so every method below must return
            // Call<String>. Any other type finds no converter and fails when that method is first
            // used.
            apiService =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(client)
                            .addConverterFactory(
                                    new PlainTextConverterFactory())
                            .build()
                            .create(ApiService.class);
        }
        return apiService;
    }

    public interface ApiService {
        /**
         * A relative url resolves against baseUrl; a full address is used as it is.
         */
        @retrofit2.http.GET
        Call<String> fetchUrl(@Url String url);

        /**
         * Each form call sends its fields URL-encoded in the body and puts the caller's cookie
         * string unchanged in the Cookie header. The reply comes back as the body text with no
         * parsing.
         */
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/tehsilFrmDistrict.do")
        Call<String> fetchTehsils(
                @retrofit2.http.Header("Cookie") String cookie,
                @Field("districtId") String districtId,
                @Field("isMigrated") String isMigrated);

        /**
         * Same as fetchUrl, but adds the given string as the Cookie header.
         */
        @retrofit2.http.GET
        Call<String> fetchUrlWithCookie(
                @Url String url, @retrofit2.http.Header("Cookie") String cookie);

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/villageFrmTehsil.do")
        Call<String> fetchVillages(
                @retrofit2.http.Header("Cookie") String cookie,
                @Field("tehsilId") String tehsilId,
                @Field("districtId") String districtId,
                @Field("isMigrated") String isMigrated);

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/ownerListFrmLgdCode.do")
        Call<String> fetchOwnerList(
                @retrofit2.http.Header("Cookie") String cookie,
                @Field("villageId") String villageId,
                @Field("tehsilId") String tehsilId,
                @Field("districtId") String districtId,
                @Field("selectType") String selectType);

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/khasraPlotFromOwner.do")
        Call<String> fetchKhasraPlotsByOwner(
                @retrofit2.http.Header("Cookie") String cookie,
                @Field("ownerId") String ownerId,
                @Field("villageId") String villageId,
                @Field("tehsilId") String tehsilId,
                @Field("districtId") String districtId);

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/khasraPlotFromVillage.do")
        Call<String> fetchKhasraPlots(
                @retrofit2.http.Header("Cookie") String cookie,
                @Field("villageId") String villageId,
                @Field("tehsilId") String tehsilId,
                @Field("districtId") String districtId,
                @Field("selectType") String selectType,
                @Field("isMigrated") String isMigrated,
                @Field("flag") String flag);
    }
}
