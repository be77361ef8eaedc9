// Stand-in for AppsFlyer's optional license-verification module (com.appsflyer:lvl, not served),
// which the served AppsFlyer SDK calls when it starts. Like any licence server stand-in here, it
// always refuses: every check ends in onLvlFailure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** What the SDK hears back from a check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new SecurityException("licence check refused: no licence server here"));
    }
}
