/*
 * Shows the first onboarding email step in Compose. It logs a screen-load event through
 * ScreenLoadEffect and renders ActionButtons with two callbacks. Continue logs the click with
 * action "continue" and navigates to the email input. Skip logs action "skip" and advances
 * OnBoardingViewModel to its next screen. The tracker and the skip flag are kept in composer
 * slots, so each is computed only when the slot holds the empty marker.
 */
package tech.torravel.walkfit.ui.onboarding.email.start;

import ad.c1_2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.walkfit.weightloss.steptracker.pedometer.R;

import d.f_2;

import fd.t_2;

import g10.NavControllerProvider;

import gw.ActionButtons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.w0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import iu.BaseComposeFragment;

import kotlin.jvm.internal.Lambda;

import jf.EventLogger;

import androidx.lifecycle.viewmodel.CreationExtras;

import pp.OnboardingState;

import androidx.navigation.NavController;

import tech.torravel.fitapps_analytics.AnalyticsTracker;

import tech.torravel.walkfit.core_android.extensions.NavControllerKt;
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel;

import kotlin.Pair;
import kotlin.Unit;

import xn.OnboardingEmailFactory;

public final class EmailStartFragment extends BaseComposeFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void Content(Composer composer, final int i) {
        ComposerImpl composerImpl = composer.q(-1790541877);
        // Same flag check as in IntegrationsPromoDialog: rendering is skipped only when the
        // derived flags masked with 11 equal 2 and v() is true.
        if ((((i & 14) == 0 ? (composerImpl.H(this) ? 4 : 2) | i : i) & 11) == 2 && composerImpl.v()) {
            composerImpl.y();
        } else {
            f0_2$b composerMarker = f0_2.a_5;
            NoOpAction onDismiss = NoOpAction.INSTANCE;
            boolean allowed = true;
            f_2.a(false, onDismiss, composerImpl, 48, 1);
            composerImpl.e(-922104598);
            composerImpl.e(-384791490);
            // The factory is obtained with the application context, not the activity taken from
            // the composition.
            Object entryPoint = c1_2.j(OnboardingEmailFactory.class,
                    ((Context) composerImpl.l(androidx.compose.ui.platform.f0_2.b_5)).getApplicationContext());
            composerImpl.T(false);
            OnboardingEmailFactory factory = (OnboardingEmailFactory) entryPoint;
            composerImpl.e(-492369756);
            Object cachedTracker = composerImpl.d0();
            Composer.a_2.a empty = Composer.a_2.a;
            // A tracker is created from the factory only when d0() returns the Composer.a_2.a
            // marker; otherwise the earlier slot value is reused, so the factory is not asked
            // again.
            if (cachedTracker == empty) {
                cachedTracker = factory.analyticsTracker();
                composerImpl.K0(cachedTracker);
            }
            composerImpl.T(false);
            final AnalyticsTracker tracker = (AnalyticsTracker) cachedTracker;
            composerImpl.T(false);
            final NavController navController = NavControllerProvider.currentNavController(composerImpl);
            w0_2.c(Unit.a, new ScreenLoadEffect(tracker, null), composerImpl);
            FragmentActivity requireActivity = requireActivity();
            composerImpl.e(1729797275);
            CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
            // The view model is looked up with the hosting activity and its default CreationExtras
            // rather than with this fragment.
            ViewModel viewModel = t_2.v(OnBoardingViewModel.class, requireActivity, null, defaultViewModelCreationExtras, composerImpl, 0);
            composerImpl.T(false);
            final OnBoardingViewModel onBoardingViewModel = (OnBoardingViewModel) viewModel;
            composerImpl.e(-492369756);
            Object cachedSkipAllowed = composerImpl.d0();
            if (cachedSkipAllowed == empty) {
                OnboardingState onboardingState = onBoardingViewModel.currentScreen();
                // True only when currentScreen() is non-null and its skipAllowed is set; a null
                // screen gives false. The result is cached like the tracker, so it is not
                // recomputed while the slot holds a value.
                cachedSkipAllowed = onboardingState == null || !onboardingState.skipAllowed ? false : allowed;
                composerImpl.K0(cachedSkipAllowed);
            }
            composerImpl.T(false);
            boolean booleanValue = (Boolean) cachedSkipAllowed;
            // Logs the click before navigating, so the event is sent even if navigation then
            // fails.
            final class ContinueAction extends Lambda implements Function0 {
                public ContinueAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    EmailStartFragment fragment = EmailStartFragment.this;
                    EventLogger logger = tracker;
                    int stable = EmailStartFragment.$stable;
                    logger.logEventWithParams("ob_email_start__button__click", new Pair<>("action", "continue"));
                    NavControllerKt.navigate(navController, R.id.action_ob_email_input, null, null, 14);
                    return Unit.a;
                }
            }
            // Skip only asks OnBoardingViewModel for the next screen; unlike Continue, it does not
            // navigate itself.
            final class SkipAction extends Lambda implements Function0 {
                public SkipAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    EmailStartFragment fragment = EmailStartFragment.this;
                    EventLogger logger = tracker;
                    int stable = EmailStartFragment.$stable;
                    logger.logEventWithParams("ob_email_start__button__click", new Pair<>("action", "skip"));
                    onBoardingViewModel.nextScreen();
                    return Unit.a;
                }
            }
            // Both callbacks and the cached skip flag go to ActionButtons.render, with 384 and 8
            // passed as given.
            ActionButtons.render(384, 8, composerImpl, null, new ContinueAction(), new SkipAction(), booleanValue);
        }
        c2_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-invokes this content when the scope is recomposed
            final class RestartContent extends Lambda implements Function2 {
                public RestartContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj2, Object obj3) {
                    EmailStartFragment.this.Content((Composer) obj2, i | 1);
                    return Unit.a;
                }
            }
            scope.d = new RestartContent();
        }
    }
}
