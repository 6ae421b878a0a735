// Stand-in for com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams (OneTrust CMP native SDK, not served): the optional start
// parameters (the app passes none).
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private OTSdkParams() {
    }
}
