package com.teltevik.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.teltevik.R;
import com.teltevik.base.MyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the checksum server, whose base URL is the checksum_server_url setting. A path such
 * as "/genrateCheckSum" is posted to base URL + path; answers arrive on the main thread.
 */
public class RestClient {
    private final String mPath;
    private final ApiService.Http mHttp;

    public RestClient(String path) {
        // Relative to the base URL, so a base with a path of its own keeps it.
        mPath = path.startsWith("/") ? path.substring(1) : path;
        mHttp = new Retrofit.Builder()
                .baseUrl(MyApplication.getGlobalInstance().getString(R.string.checksum_server_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.Http.class);
    }

    public ApiService getApiService() {
        return fields -> mHttp.post(mPath, fields);
    }
}
