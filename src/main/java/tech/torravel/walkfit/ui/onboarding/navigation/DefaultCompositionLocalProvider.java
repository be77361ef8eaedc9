/*
 * Maps an integer index to one of four onboarding composition locals and throws
 * IllegalStateException with a message naming that local. Because every branch throws, invoke
 * never returns a value, and any caller that reaches it stops with that exception. Index 0 is the
 * bottom sheet state, 1 is the analytics tracker, 2 is the flow screen, and every other value is
 * the navigation controller.
 */
package tech.torravel.walkfit.ui.onboarding.navigation;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * Default value factory for the onboarding composition locals; fails when no value is provided.
 */
public final class DefaultCompositionLocalProvider implements Function0 {
    /**
     * The index selects the branch. Only 0, 1 and 2 match their own cases; any other int,
     * including negatives, falls to the navigation controller case.
     */
    public final int localIndex;

    public DefaultCompositionLocalProvider(int localIndex) {
        this.localIndex = localIndex;
    }

    @Override
    public final Object invoke() {
        // Example: a localIndex of 5 matches no case, so the default branch runs and throws the
        // navigation controller message.
        switch (localIndex) {
            case 0:
                {
                    ProvidableCompositionLocal local = LocalModalBottomSheetStateKt.getLocalModalBottomSheetState();
                    throw new IllegalStateException("Default ModalBottomSheetState isn't provided");
                }
            case 1:
                {
                    ProvidableCompositionLocal local = LocalTestaniaFlowAnalyticsTrackerKt.getLocalTestaniaFlowAnalyticsTracker();
                    throw new IllegalStateException("Default testania flow analytics tracker isn't provided");
                }
            case 2:
                {
                    ProvidableCompositionLocal local = LocalTestaniaFlowScreenKt.getLocalTestaniaFlowScreen();
                    throw new IllegalStateException("Default testania flow screen isn't provided");
                }
            // The default branch covers every value outside 0 to 2, so no index can skip the
            // exception.
            default:
                {
                    ProvidableCompositionLocal local = OnBoardingNavigationControllerKt.getLocalOnBoardingNavigationController();
                    throw new IllegalStateException("Default OnBoarding screen navigation controller isn't provided");
                }
        }
    }
}
