/*
 * Maps a health-check response, exposing only its boolean status.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Entity to store the status of hybris
 */
public class HybrisHealth {

    @SerializedName("message")
    private String message;

    /**
     * A missing key leaves this false.
     */
    @SerializedName("hybrisIsHealthy")
    private boolean hybrisIsHealthy;

    public boolean getHybrisIsHealthy(){
        return hybrisIsHealthy;
    }
}
