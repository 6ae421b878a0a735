/*
 * Downloads a PDF from a URL and emits the local File once.
 */
package network.api;

import androidx.annotation.NonNull;

import java.io.File;

import io.reactivex.Single;

public interface DocumentApi {
    @NonNull
    Single<File> downloadPDF(@NonNull String url);
}
