/*
 * Builds a Retrofit instance with the same headers, converters and call adapters as TokenClient
 * but with hour-scale timeouts. It reuses TokenClient.TokenInterceptor for the platform and
 * Authorization headers and adds a separate 100 MB cache. It attaches no logging interceptor to
 * the client.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import android.util.Log;

import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.http.ICreateRetrofitClient;
import com.evnonor.internet_hospital_doctor.common.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class VideoClient implements ICreateRetrofitClient {

    private static final String TAG = "TokenClient";

    @Override
    public Retrofit createClient(String baseUrl) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // These are in TimeUnit.HOURS, not seconds: 30 hours here against TokenClient's 10
        // seconds, so a stalled connection waits far longer before failing. Writes get 120 hours.
        builder.connectTimeout(30, TimeUnit.HOURS);
        builder.readTimeout(30, TimeUnit.HOURS);
        builder.writeTimeout(120, TimeUnit.HOURS);
        builder.addInterceptor(new TokenClient.TokenInterceptor());
        builder.retryOnConnectionFailure(true);
        // This cache uses its own folder beside TokenClient's and is also capped at 100 MB.
        final Cache cache = new Cache(
                new File(App.getContext().getCacheDir(), FrameworkConfig.getConfig().cacheDir + "-video"),
                100 * 1024 * 1024);
        builder.cache(cache);
        final OkHttpClient client = builder.build();
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    private static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Writes each message to the Android info log under TAG, prefixed with "->> ".
            Log.i(TAG, "->> " + message);
        }
    }

}
