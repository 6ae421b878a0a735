/*
 * Holds one product's display data as plain strings, such as name, image link, price, currency,
 * unit, energy rating and description, plus a saved flag. Values are set only through the
 * constructor and read through getters. No setter is shown, so an instance keeps what it was built
 * with.
 */
package app.dto;

import androidx.annotation.NonNull;

public class ProductItem {
	@NonNull
    private String id;
	@NonNull
    private String name;
	@NonNull
    private String imageUrl;
	@NonNull
    private String price;
	@NonNull
    private String currency;
	@NonNull
    private String unit;
    private boolean saved;
    @NonNull
    private String energyRating;

    @NonNull
    private String description;

    /**
     * Stores each argument as given. Price stays a String apart from currency and unit, so numeric
     * handling and formatting are left to callers.
     */
    public ProductItem(@NonNull String id, @NonNull String name, @NonNull String imageUrl, @NonNull String price,
                       @NonNull String currency, @NonNull String unit, boolean saved, String energyRating,
                       @NonNull String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
        this.unit = unit;
        this.saved = saved;
        this.energyRating = energyRating;
        this.description = description;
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
	public String getPrice() {
		return price;
	}

	@NonNull
	public String getEnergyRating() {
		return energyRating;
	}

	@NonNull
	public String getId() {
		return id;
	}

	@NonNull
	public String getUnit() {
		return unit;
	}

	@NonNull
	public String getCurrency() {
		return currency;
	}

	@NonNull
	public String getDescription() {
		return description;
	}

	/**
	 * Reports the flag passed at construction; nothing in this class changes it later.
	 */
	public boolean isSaved() {
		return this.saved;
	}
}
