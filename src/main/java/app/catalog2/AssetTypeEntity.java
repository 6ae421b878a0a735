/*
 * Holds an asset type that Gson reads from the JSON keys in its annotations: a code and a label.
 * Two instances are equal exactly when their codes match, so the label plays no part in equality
 * or hashing.
 */
package app.catalog2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AssetTypeEntity {

    @SerializedName("asset_type_code")
    private String code;

    @SerializedName("asset_type_label")
    private String pdfTitle;

    public String getCode() {
        return code;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        AssetTypeEntity that = (AssetTypeEntity) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }
}
