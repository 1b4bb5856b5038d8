package com.teltevik.retrofit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The checksum server's call, bound by RestClient to its path.
 */
public interface ApiService {
    /**
     * Posts the order fields as a form; the answer body is the checksum.
     */
    Call<String> callGetCheckSum(HashMap<String, String> fields);

    /**
     * The Retrofit form of the call, with the path as an argument.
     */
    interface Http {
        @FormUrlEncoded
        @POST
        Call<String> post(@Url String path, @FieldMap HashMap<String, String> fields);
    }
}
