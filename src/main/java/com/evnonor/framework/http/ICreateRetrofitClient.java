package com.evnonor.framework.http;

import retrofit2.Retrofit;

/**
 * Builds a fully configured Retrofit for a base URL. Implementations need a public no-arg
 * constructor, because {@link Client} creates them by reflection.
 */
public interface ICreateRetrofitClient {

    Retrofit createClient(String baseUrl);
}
