/*
 * Lazily builds a single ApiService and caches it; the method is synchronized, so two first
 * callers cannot build two. The base URL is read only on that first call, so setting api.base.url
 * afterwards has no effect on the cached service.
 */
package com.zallelix.app.helper.service.retrofit;

import com.zallelix.app.helper.data.AppConstants;
import com.zallelix.app.helper.service.reposervices.ApiService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService on ROOT_URL. The system property "api.base.url" replaces that base;
 * every request, the absolute account URLs too, then goes to its host.
 */
public class RetrofitClient {

    private static ApiService sApiService;

    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            // Retrofit requires the base URL to end in "/", and HttpUrl.get throws
            // IllegalArgumentException for a malformed override.
            String baseUrl = System.getProperty("api.base.url", AppConstants.ServerUrl.ROOT_URL);
            HttpUrl base = HttpUrl.get(baseUrl);
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (!baseUrl.equals(AppConstants.ServerUrl.ROOT_URL)) {
                client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build())
                        .build()));
            }
            sApiService = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }
}
