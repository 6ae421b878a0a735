package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.widget.ImageView;

import java.util.Locale;

public class EnergyLabelHelper {

    private EnergyLabelHelper() {}

    /**
     * The drawable of the energy class, e.g. ic_energy_a_plus or ic_energy_b_legacy; 0 when the
     * rating is empty or no such drawable exists, and callers then hide the icon.
     */
    public static int getEnergyIcon(String energyRating, boolean isLegacy, ImageView view, String energyLabelImage) {
        if (energyRating == null || energyRating.isEmpty()) {
            return 0;
        }
        String name = "ic_energy_" + energyRating.toLowerCase(Locale.ROOT).replace("+", "_plus") + (isLegacy ? "_legacy" : "");
        return view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
    }
}
