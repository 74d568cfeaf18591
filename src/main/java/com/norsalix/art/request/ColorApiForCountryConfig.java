/*
 * Retrofit call that fetches the country configuration from "painting/country_config" with no
 * parameters.
 */
package com.norsalix.art.request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ColorApiForCountryConfig {

    @GET("painting/country_config")
    @NotNull
    Call<CountryConfigResponse> get();
}
