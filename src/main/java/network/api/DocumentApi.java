package network.api;

import androidx.annotation.NonNull;

import java.io.File;

import io.reactivex.t_2;

/**
 * Downloads the PDF at the given url and yields it as a File.
 */
public interface DocumentApi {
    @NonNull
    t_2<File> downloadPDF(@NonNull String url);
}
