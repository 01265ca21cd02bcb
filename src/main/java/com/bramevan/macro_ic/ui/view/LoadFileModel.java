package com.bramevan.macro_ic.ui.view;

import com.bramevan.macro_ic.config.Api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Downloads a file for SuperFileView2 with Retrofit. The body is read in the background and the
 * callback runs on the main thread with the whole file in memory.
 */
public class LoadFileModel {

    interface LoadFileApi {
        @GET
        Call<ResponseBody> loadPdfFile(@Url String fileUrl);
    }

    private static LoadFileApi api;

    private static synchronized LoadFileApi api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(Api.BASEURL + "/")
                    .build()
                    .create(LoadFileApi.class);
        }
        return api;
    }

    /** url may be absolute or relative to Api.BASEURL. */
    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        api().loadPdfFile(url).enqueue(callback);
    }
}
