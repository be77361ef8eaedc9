package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.features.challenges.ui.components.NoCompletedChallengeCardKt;
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListScreenKt;
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewScreenKt;
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListFragmentKt;
import tech.torravel.walkfit.features.product_tour.components.image.DailyGoalsPageImageKt;
import tech.torravel.walkfit.features.product_tour.components.image.DiscoverWalkFitPageImageKt;
import tech.torravel.walkfit.features.product_tour.components.image.GuidedWorkoutsPageImageKt;
import tech.torravel.walkfit.features.product_tour.components.image.StreaksPageImageKt;
import tech.torravel.walkfit.features.product_tour.components.image.WorkoutProgramCardPageImageKt;
import tech.torravel.walkfit.features.reminder.dialogs.DeleteReminderScreenKt;
import tech.torravel.walkfit.features.reminder.dialogs.UnSafeChangesScreenKt;
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsScreenKt;
import tech.torravel.walkfit.ui.main.splash.MainSplashFragmentKt;
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivityKt;
import tech.torravel.walkfit.ui.onboarding.benefits.audio.ObBenefitsAudioScreenKt;
import tech.torravel.walkfit.ui.onboarding.benefits.bmi.ObBenefitsBmiScreenKt;
import tech.torravel.walkfit.ui.onboarding.benefits.gps.ObBenefitsGpsScreenKt;
import tech.torravel.walkfit.ui.onboarding.benefits.progress.ObBenefitsProgressScreenKt;
import tech.torravel.walkfit.ui.onboarding.creating.animation.ObCreatingCScreenKt;
import tech.torravel.walkfit.ui.onboarding.creating.d.ObCreatingDScreenKt;
import tech.torravel.walkfit.ui.onboarding.creating.no_version.ObCreatingScreenKt;
import tech.torravel.walkfit.ui.onboarding.email.input.ObEmailInputV2ScreenKt;
import tech.torravel.walkfit.ui.onboarding.email.start.ObEmailStartScreenKt;
import tech.torravel.walkfit.ui.onboarding.email.subscription.ObEmailSubscriptionScreenKt;
import tech.torravel.walkfit.ui.onboarding.plan.g.ObPlanGScreenKt;
import tech.torravel.walkfit.ui.onboarding.social_proof.f.ObSocialProofFScreenKt;
import tech.torravel.walkfit.ui.onboarding.social_proof.g.ObSocialProofGScreenKt;

// Recompose callback: re-invokes the composable selected by screenIndex with the same modifier.
public final class ScreenLambda implements Function2 {
    /**
     * Selects the callee in invoke. Values 0 to 28 each have their own case. Every other value,
     * negative ones included, reaches the default branch instead of failing.
     */
    public final int screenIndex;
    /**
     * Passed unchanged on every restart, so each redraw uses the modifier from the call that
     * created this scope.
     */
    public final Modifier modifier;
    /**
     * Changed mask captured from the original call. invoke reuses it and ignores the mask the
     * runtime hands in.
     */
    public final int changedFlags;

    /**
     * The argument order differs from the field order: modifier, then flags, then index. Swapping
     * the two ints still compiles but selects the wrong screen or passes a wrong mask.
     */
    public ScreenLambda(Modifier modifier, int changedFlags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Invoked by the Compose runtime with a Composer and a boxed int. It always returns
     * Unit.INSTANCE, whichever branch runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.screenIndex;
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is only type-checked below: null throws NullPointerException, a non-Integer throws
        // ClassCastException, and its value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Every branch computes the flags the same way and differs only in the callee. A new
        // screen needs its own case number here, or it silently lands in default.
        switch (index) {
            case 0: {
                // Bit 0 of a Compose changed mask is the force bit, so the restarted body runs
                // rather than being skipped. For example, a stored mask of 6 becomes 7 before
                // updateChangedFlags adjusts it for the callee.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObBenefitsAudioScreenKt.ObBenefitsAudioScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObBenefitsBmiScreenKt.ObBenefitsBmiScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObBenefitsGpsScreenKt.ObBenefitsGpsScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObBenefitsProgressScreenKt.ObBenefitsProgressScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NoCompletedChallengeCardKt.NoCompletedChallengeCard(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChallengesListScreenKt.ChallengesListRoute(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChallengePreviewScreenKt.BenefitsSection(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryActivityListFragmentKt.HistoryListContent(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryActivityListFragmentKt.HistoryListHeader(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryActivityListFragmentKt.HistoryListPlaceholder(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DailyGoalsPageImageKt.DailyGoalsPage(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DiscoverWalkFitPageImageKt.DiscoverWalkFitPage(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GuidedWorkoutsPageImageKt.GuidedWorkoutsPage(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StreaksPageImageKt.StreaksPage(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WorkoutProgramCardPageImageKt.WorkoutProgramCardPage(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DeleteReminderScreenKt.DeleteReminderScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UnSafeChangesScreenKt.UnSafeChangesScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StatisticsScreenKt.StatisticsScreenBackdrop(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MainSplashFragmentKt.SplashContent(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OnBoardingActivityKt.ProgressOverlay(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObCreatingCScreenKt.CreatingScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObCreatingDScreenKt.screen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObCreatingScreenKt.ObCreatingScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObEmailInputV2ScreenKt.EmailInputTipsCard(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObEmailStartScreenKt.ObEmailStartScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObEmailSubscriptionScreenKt.Description(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObPlanGScreenKt.ObPlanGScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObSocialProofFScreenKt.ObSocialProofFScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ObSocialProofGScreenKt.ObSocialProofGScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This has the same simple name as case 28 but comes from the social_proof.h
                // package. Index 29 and any value outside 0 to 28 end up here.
                tech.torravel.walkfit.ui.onboarding.social_proof.h.ObSocialProofGScreenKt.ObSocialProofGScreen(this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
