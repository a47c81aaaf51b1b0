/*
 * Builds the Retrofit instance for token-authenticated API calls. It wraps an OkHttp client that
 * has short timeouts, optional body logging, a 100 MB disk cache and TokenInterceptor, and adds
 * FastJson conversion and RxJava2 call adapters. TokenInterceptor tags every request with the
 * Android platform header. Once UserManager holds a token, it also adds a JWT Authorization header
 * unless the request already has one. VideoClient reuses the same interceptor.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import android.text.TextUtils;

import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.http.ICreateRetrofitClient;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class TokenClient implements ICreateRetrofitClient {
    private static final String TAG = "TokenClient->>";
    private static final String KEY_TAG_DATA = "\"data\":";
    private static final String KEY_AUTHORIZATION = "Authorization";
    private static final String KEY_DOCTYPE = "DOCTYPE";

    @Override
    public Retrofit createClient(String baseUrl) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        if (FrameworkConfig.showLog) {
            final HttpLoggingInterceptor logInterceptor =
                    new HttpLoggingInterceptor(new LoggingInterceptor());
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Interceptors run in the order they are added, so this logger sees the request before
            // TokenInterceptor adds X-PLATFORM and Authorization.
            builder.addInterceptor(logInterceptor);
        }
        builder.addInterceptor(new TokenInterceptor());
        builder.retryOnConnectionFailure(true);
        // 100 * 1024 * 1024 = 104,857,600 bytes, stored under the framework's configured cache
        // folder inside the app cache directory.
        final Cache cache = new Cache(
                new File(App.getContext().getCacheDir(), FrameworkConfig.getConfig().cacheDir),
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
        /**
         * The empty body drops every line the BODY-level logger passes in, so enabling showLog
         * produces no output through this logger.
         */
        @Override
        public void log(String message) {

        }
    }

    /**
     * 添加自定义的header，重要： {@link #KEY_AUTHORIZATION}
     */
    public static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request original = chain.request();
            final Request.Builder builder = original.newBuilder();
            // header() replaces any existing value with that name, so X-PLATFORM is exactly
            // android whether or not a token exists.
            builder.header("X-PLATFORM", "android");

            // A null or empty token sends the request with only the platform header added.
            if (TextUtils.isEmpty(UserManager.get().getToken())) {
                return chain.proceed(builder.build());
            }
            Headers headers = original.headers();
            if (headers != null) {
                Set<String> names = headers.names();
                // A caller-set Authorization header is left untouched. Otherwise the value becomes
                // "jwt " followed by the token, e.g. jwt abc for token abc.
                if (names != null && !names.contains(KEY_AUTHORIZATION)) {
                    builder.header(KEY_AUTHORIZATION, "jwt " + UserManager.get().getToken());
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
