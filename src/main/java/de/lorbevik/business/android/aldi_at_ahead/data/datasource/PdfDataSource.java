/*
 * Declares a single Retrofit GET whose whole address comes from the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Data source layer for downloading pdf files
 */
public interface PdfDataSource {
    @GET
    Single<Response<ResponseBody>> downloadPDF(@NonNull @Url String fileUrl);
}
