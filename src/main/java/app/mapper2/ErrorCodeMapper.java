/*
 * Turns an API response into an ErrorFlags value. The login platform, tokens, identifier and
 * user-exists flag are copied straight across, and three booleans are derived from the response's
 * mobile handshake string. It keeps no state, so one instance can map any number of responses.
 */
package app.mapper2;

import app.flags.ErrorFlags;
import model.ApiResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ErrorCodeMapper extends BaseMapper<ApiResponse, ErrorFlags> {

    @Inject
    public ErrorCodeMapper() {
    }

    @NonNull
    @Override
    public ErrorFlags map(@NonNull ApiResponse response) {

        // The constant is the receiver of equalsIgnoreCase, so a null handshake gives false here
        // and for the two flags below rather than throwing.
        final boolean isCustomerEmailRequired = "CUSTOMER_EMAIL_REQUIRED".equalsIgnoreCase(response.getMobileHandShake());
        final boolean isStandardPwdRequired = "STANDARD_PWD_REQUIRED".equalsIgnoreCase(response.getMobileHandShake());

        // Two different handshake values both set this flag, and the match ignores case.
        final boolean isCommunityAccountRequired =
                "COMMUNITY_ACCOUNT_REQUIRED".equalsIgnoreCase(response.getMobileHandShake()) ||
                        "REGISTRATION_REQUIRED".equalsIgnoreCase(response.getMobileHandShake());

        return new ErrorFlags(
                response.getSocialLoginPlatform(),
                response.getAccessToken(),
                response.getIdentifier(),
                response.getBearerToken(),
                response.isUserExist(),
                isCustomerEmailRequired,
                isStandardPwdRequired,
                isCommunityAccountRequired
        );
    }
}
