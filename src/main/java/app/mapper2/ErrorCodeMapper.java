package app.mapper2;

import app.flags.ErrorFlags;
import model.ApiResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Turns an API response into error flags keyed on its error code.
 */
public class ErrorCodeMapper extends BaseMapper<ApiResponse, ErrorFlags> {

    @Inject
    public ErrorCodeMapper() {
    }

    @NonNull
    @Override
    public ErrorFlags map(@NonNull ApiResponse response) {

        // Codes compare case-insensitively; a null error code leaves every flag false.
        final boolean isCustomerEmailRequired = "CUSTOMER_EMAIL_REQUIRED".equalsIgnoreCase(response.getErrorCode());
        final boolean isStandardPwdRequired = "STANDARD_PWD_REQUIRED".equalsIgnoreCase(response.getErrorCode());

        // Both the community account code and the registration code set this same flag.
        final boolean isCommunityAccountRequired =
                "COMMUNITY_ACCOUNT_REQUIRED".equalsIgnoreCase(response.getErrorCode()) ||
                        "REGISTRATION_REQUIRED".equalsIgnoreCase(response.getErrorCode());

        return new ErrorFlags(
                response.getMessage(),
                response.getTitle(),
                response.getDetail(),
                response.getTraceId(),
                response.getStatusCode(),
                isCustomerEmailRequired,
                isStandardPwdRequired,
                isCommunityAccountRequired
        );
    }
}
