package com.evnonor.framework.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Hands out Retrofit services. One Retrofit is built and kept per client class and base URL.
 * When the system property {@value #KEY_BASE_URL} is set, it replaces every base URL.
 */
public class Client {
    public static final String KEY_BASE_URL = "api.base.url";

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> service, String baseUrl, Class<? extends ICreateRetrofitClient> clientClass) {
        final String url = baseUrl(baseUrl);
        final Retrofit retrofit = RETROFITS.computeIfAbsent(clientClass.getName() + " " + url, key -> {
            try {
                return clientClass.getDeclaredConstructor().newInstance().createClient(url);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + clientClass.getName(), e);
            }
        });
        return retrofit.create(service);
    }

    private static String baseUrl(String baseUrl) {
        String url = System.getProperty(KEY_BASE_URL);
        if (url == null || url.trim().isEmpty()) {
            return baseUrl;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
