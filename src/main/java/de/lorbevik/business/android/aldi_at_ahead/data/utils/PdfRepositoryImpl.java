package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import network.api.DocumentApi;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The PdfRepository implementation. This is responsible for providing PDF files. If a file is
 * already stored in the file system, it is returned from there, otherwise it is downloaded from
 * the backend and stored first.
 */
public class PdfRepositoryImpl implements DocumentApi {
    /**
     * This is the files directory as we are going to write/read files.
     */
    @NonNull
    private final File filesDir;

    /**
     * The data source for pdf.
     */
    @NonNull
    private final PdfDataSource pdfDataSource;


    /**
     * Constructor method.
     *
     * @param filesDir    the files directory.
     * @param pdfDataSource the pdf data source.
     */
    @Inject
    public PdfRepositoryImpl(@Named("filesDir") @NonNull File filesDir,
                             @NonNull PdfDataSource pdfDataSource) {
        this.filesDir = filesDir;
        this.pdfDataSource = pdfDataSource;
    }

    /**
     * This Method checks if validate provide response's body.
     *
     * @param response given http response.
     * @return valid response's body or Exception thrown if not.
     * @throws NetworkPDFException could be thrown.
     */
    @NonNull
    private static ResponseBody checkResponse(final Response<ResponseBody> response)
        throws NetworkPDFException {
        // A failed status or missing body ends the chain with NetworkPDFException, with the error
        // body appended to the message.
        if (!response.isSuccessful() || response.body() == null) {
            throw new NetworkPDFException("Document was not found or server didn't respond"
                + response.errorBody());
        } else {
            return response.body();
        }
    }

    /**
     * This tells if server received request and valid response.
     *
     * @param responseBody the response's body from server.
     */
    private static void logServerContacted(final ResponseBody responseBody) {
        Timber.d("Server contacted and has file");
    }

    /**
     * At this point request response's body contains pdf file that we want in a byte array format.
     * We will write that file in our files directory.
     *
     * @param savingFile   the provided saving file.
     * @param responseBody network response's body.
     * @return the written file.
     * @throws IOException could be thrown from writeToFile.
     */
    private File saveDownloadedFile(final File savingFile, final @NonNull ResponseBody responseBody) throws IOException {

        return writeToFile(responseBody, savingFile);
    }

    /**
     * Logs that the requested file was downloaded and saved in the files directory.
     *
     * @param file the provided file.
     */
    private static void logDownloaded(final File file) {
        Timber.d("File successfully downloaded %s", file.getPath());
    }

    /**
     * This Method writes the request saving file into our filesystem.
     *
     * @param body       pdf file
     * @param savingFile the saving file.
     * @return saved file.
     * @throws IOException could be thrown.
     */
    private File writeToFile(@NonNull final ResponseBody body, File savingFile)
        throws IOException {
        // Copies in 4096-byte chunks and writes only the bytes read in each pass. Both streams are
        // closed even when a read or write fails.
        byte[] buffer = new byte[4096];
        try (InputStream inputStream = body.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(savingFile)) {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            savingFile.delete();
            throw e;
        }
        return savingFile;
    }

    /**
     * Returns the pdf from the files directory if it is already saved there, otherwise downloads
     * it and saves it in the files directory.
     *
     * @param pdfUrl the provided pdf url .
     */
    @Override
    @NonNull
    public Single<File> downloadPDF(@NonNull final String pdfUrl) {
        // The file name comes from PriceHtmlUtils.lastPathSegment(pdfUrl), so URLs that give the
        // same name share one stored file. An existing file is returned without any request.
        final File savingFile = new File(filesDir + File.separator + PriceHtmlUtils.lastPathSegment(pdfUrl));
        return savingFile.exists() ? Single.just(savingFile)
            : pdfDataSource.downloadPDF(pdfUrl)
            .map(PdfRepositoryImpl::checkResponse)
            .doOnSuccess(PdfRepositoryImpl::logServerContacted)
            .map(responseBody -> saveDownloadedFile(savingFile, responseBody))
            .doOnSuccess(PdfRepositoryImpl::logDownloaded)
            .doOnError(Timber::d);
    }

    /**
     * Custom exception.
     */
    public static class NetworkPDFException extends Exception {
        /**
         * Constructor.
         *
         * @param detailMessage string message.
         */
        NetworkPDFException(final String detailMessage) {
            super(detailMessage);
        }
    }
}
