/*
 * Lists the known media types, each paired with the string that getMimeType returns; UNKNOWN
 * carries the literal "unknown".
 */
package app.media;

public enum MimeType {
    APPLICATION_PDF("application/pdf"),
    /**
     * Its string is a plain key, not a type/subtype value like the other entries.
     */
    DAM_MIMETYPE("damMimeType"),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_TIFF("image/tiff"),
    VIDEO_MP4("video/mp4"),
    UNKNOWN("unknown");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
