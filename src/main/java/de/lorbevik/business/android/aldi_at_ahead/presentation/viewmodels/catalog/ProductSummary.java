/*
 * A Parcelable holder for a product's code, name, image URL, description, selection flag, label,
 * category and a ServiceAddressEntity. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, because a Parcel carries no field names. The entity is
 * flattened into four strings and rebuilt from them on read.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import product.model.ServiceAddressEntity;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

/**
 * <tt>ProductSummary</tt> Model representing the basic information of the product.
 */

public class ProductSummary implements Parcelable {

    @NonNull
    private String code;
    @NonNull
    private String name;
    @NonNull
    private String imageUrl;
    @NonNull
    private String description;
    private boolean selected;
    @NonNull
    private String label;
    @NonNull
    private String category;
    @NonNull
    private ServiceAddressEntity price;

    public ProductSummary(@NonNull String code, @NonNull String name, @NonNull String imageUrl, @NonNull String description, boolean selected, @NonNull String label, @NonNull String category, @NonNull ServiceAddressEntity price) {
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
        this.selected = selected;
        this.label = label;
        this.category = category;
        this.price = price;
    }

    @NonNull
    public ServiceAddressEntity getPrice() {
        return price;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        // The boolean travels as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.category);
        // The entity goes out as four strings: address, company, phone, then email. The reader
        // takes them back in that same sequence.
        dest.writeString(this.price.getServiceAddress());
        dest.writeString(this.price.getServiceCompany());
        dest.writeString(this.price.getServicePhone());
        dest.writeString(this.price.getServiceEmail());
    }

    protected ProductSummary(Parcel in) {
        // A null string read back becomes "", so the @NonNull fields stay non-null after
        // unparceling even if a null was written.
        this.code = ValueUtils.firstNonNull(in.readString(), "");
        this.name = ValueUtils.firstNonNull(in.readString(), "");
        this.imageUrl = ValueUtils.firstNonNull(in.readString(), "");
        this.description = ValueUtils.firstNonNull(in.readString(), "");
        this.selected = in.readByte() != 0;
        this.label = ValueUtils.firstNonNull(in.readString(), "");
        this.category = ValueUtils.firstNonNull(in.readString(), "");
        // Java evaluates arguments left to right, so the four reads inside this single call still
        // follow the order they were written in.
        this.price = new ServiceAddressEntity(ValueUtils.firstNonNull(in.readString(), ""), ValueUtils.firstNonNull(in.readString(), ""),
                ValueUtils.firstNonNull(in.readString(), ""), ValueUtils.firstNonNull(in.readString(), ""));
    }

    /**
     * Parcelable requires this static CREATOR; Android calls it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator<ProductSummary>() {
        @Override
        public ProductSummary createFromParcel(Parcel source) {
            return new ProductSummary(source);
        }

        @Override
        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }
    };

}
