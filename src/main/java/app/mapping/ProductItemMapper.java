/*
 * Maps a StatusResponse to a PinValidationResult that carries only the response's timestamp. The
 * empty constructor is annotated with Inject so the mapper can be supplied by the dependency
 * graph.
 */
package app.mapping;

import androidx.annotation.NonNull;

import app.domain.PinValidationResult;
import app.model4.StatusResponse;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ProductItemMapper extends BaseMapper<StatusResponse, PinValidationResult> {
    @Inject
    public ProductItemMapper() {
    }

    @NonNull
    @Override
    public PinValidationResult map(@NonNull StatusResponse statusResponse) {
        return new PinValidationResult(
                statusResponse.getTimeStamp()
        );
    }
}
