/*
 * Runs Hilt injection for the onboarding activity from an OnContextAvailableListener, which the
 * activity's base class registers in its constructor.
 */
package tech.torravel.walkfit.ui.onboarding;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnBoardingActivity$1 implements OnContextAvailableListener {
    public final OnBoardingActivity onBoardingActivity;

    public Hilt_OnBoardingActivity$1(OnBoardingActivity onBoardingActivity) {
        this.onBoardingActivity = onBoardingActivity;
    }

    // injects the activity once its context is available
    @Override
    public final void onContextAvailable(Context activity) {
        OnBoardingActivity onBoardingActivity = this.onBoardingActivity;
        // The activity's injected flag is checked and set here, so injection runs once even if the
        // listener is invoked again.
        if (!onBoardingActivity.injected) {
            onBoardingActivity.injected = true;
            ((OnBoardingActivity_GeneratedInjector) onBoardingActivity.generatedComponent()).inject(onBoardingActivity);
        }
    }
}
