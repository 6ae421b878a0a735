/*
 * Wraps a File in the SimpleResource base so it can be returned as a resource.
 */
package app.glide.file;

import app.glide.resource.SimpleResource;

import java.io.File;

public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File value) {
        super(value);
    }
}
