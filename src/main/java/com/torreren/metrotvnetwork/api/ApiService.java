/*
 * Builds Retrofit clients for the server and declares the server's calls. createService makes a
 * new Retrofit with a Gson converter on each call and reads the base URL from the system property
 * at that moment, so a property set before a call applies to it. Each method of ApiCall posts to
 * api.php, with the request kind in the "type" query and its arguments as further query
 * parameters. Each returns the body as a raw JsonObject for the caller to read.
 */
package com.torreren.metrotvnetwork.api;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The client of the product's server. Every call names its request by the "type" word and answers
 * {status, message, data}.
 */
public class ApiService {

    /**
     * The server's address; the system property "metrotv.api.url" points it elsewhere, as the start
     * and the tests do.
     */
    public static final String BASE_URL_PROPERTY = "metrotv.api.url";
    /**
     * Retrofit requires a base URL ending in "/", so a value set through the property needs it
     * too; the relative "api.php" resolves against it.
     */
    private static final String DEFAULT_BASE_URL = "http://video-host.example/tvapp/api/";

    /**
     * Nothing is cached, so each call rebuilds Retrofit and its HTTP client; the callers create a
     * service per request.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public interface ApiCall {

        /**
         * Every parameter here is a query parameter, so the POST carries no body.
         */
        @POST("api.php")
        Call<JsonObject> login(@Query("type") String type, @Query("user_id") String userId, @Query("password") String password);

        @POST("api.php")
        Call<JsonObject> forgotPassword(@Query("type") String type, @Query("user_id") String userId);

        @POST("api.php")
        Call<JsonObject> getUser(@Query("type") String type, @Query("user_id") String userId);

        @POST("api.php")
        Call<JsonObject> getCountry(@Query("type") String type);

        @POST("api.php")
        Call<JsonObject> getState(@Query("type") String type, @Query("country_id") String countryId);

        @POST("api.php")
        Call<JsonObject> getCity(@Query("type") String type, @Query("state_id") String stateId);

        /**
         * Multipart: the image part carries its own name and headers in MultipartBody.Part,
         * description is sent as a part named "description", and the rest stay in the query
         * string.
         */
        @Multipart
        @POST("api.php")
        Call<JsonObject> editProfile(@Part MultipartBody.Part image, @Part("description") RequestBody description,
                                     @Query("type") String type, @Query("name") String name, @Query("email") String email,
                                     @Query("password") String password, @Query("mobile") String mobile, @Query("dob") String dob,
                                     @Query("country") String country, @Query("state") String state, @Query("city") String city,
                                     @Query("pincode") String pincode, @Query("gender") String gender, @Query("user_id") String userId);

        /**
         * Sends the same query fields as editProfile without the image and description parts, so
         * it is a plain POST.
         */
        @POST("api.php")
        Call<JsonObject> editProfileB(@Query("type") String type, @Query("name") String name, @Query("email") String email,
                                      @Query("password") String password, @Query("mobile") String mobile, @Query("dob") String dob,
                                      @Query("country") String country, @Query("state") String state, @Query("city") String city,
                                      @Query("pincode") String pincode, @Query("gender") String gender, @Query("user_id") String userId);

        @POST("api.php")
        Call<JsonObject> getCategory(@Query("type") String type);

        @POST("api.php")
        Call<JsonObject> getHomeData(@Query("type") String type, @Query("cat_id") String categoryId);

        @POST("api.php")
        Call<JsonObject> getBanner(@Query("type") String type);

        @POST("api.php")
        Call<JsonObject> getSubCategory(@Query("type") String type, @Query("cat_id") String categoryId);

        /**
         * cat_id and sub_cat_id together pick the videos of one subcategory.
         */
        @POST("api.php")
        Call<JsonObject> getSubCategoryVideos(@Query("type") String type, @Query("cat_id") String categoryId, @Query("sub_cat_id") String subCategoryId);

        @POST("api.php")
        Call<JsonObject> getNotification(@Query("type") String type);
    }
}
