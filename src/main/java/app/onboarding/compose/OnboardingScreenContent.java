package app.onboarding.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.ui.onboarding.SignUpViewModel;
import tech.torravel.walkfit.ui.onboarding.age.d.ObAgeDScreenKt;
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.BadHabitsAScreenKt;
import tech.torravel.walkfit.ui.onboarding.bad_habits.no_version.BadHabitsScreenKt;
import tech.torravel.walkfit.ui.onboarding.body_type.g.actual.ObActualBodyTypeGScreenKt;
import tech.torravel.walkfit.ui.onboarding.body_type.g.target.ObTargetBodyGScreenKt;
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.ObBodyTypeFeedbackScreenKt;
import tech.torravel.walkfit.ui.onboarding.feedback.ObFeedbackScreenKt;
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q2.ObFitnessLevelAQ2ScreenKt;
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4.ObFitnessLevelAQ4ScreenKt;
import tech.torravel.walkfit.ui.onboarding.fitness_level.no_version.ObFitnessLevelScreenKt;
import tech.torravel.walkfit.ui.onboarding.fortunately.no_version.ObFortunatelyScreenKt;
import tech.torravel.walkfit.ui.onboarding.gender.a.ObGenderAScreenKt;
import tech.torravel.walkfit.ui.onboarding.goals.a.ObGoalsAScreenKt;
import tech.torravel.walkfit.ui.onboarding.happy_weight.ObHappyWeightScreenKt;
import tech.torravel.walkfit.ui.onboarding.height.dscreen.ObHeightDScreenKt;
import tech.torravel.walkfit.ui.onboarding.meals.ObMealsScreenKt;
import tech.torravel.walkfit.ui.onboarding.name.a.ObNameAScreenKt;
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionDateScreenKt;
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionScreenKt;
import tech.torravel.walkfit.ui.onboarding.policy_consent.PolicyConsentScreenKt;
import tech.torravel.walkfit.ui.onboarding.sleep.ObSleepScreenKt;
import tech.torravel.walkfit.ui.onboarding.step_goal.a.ObStepGoalAScreenKt;
import tech.torravel.walkfit.ui.onboarding.tags.no_version.ObTagsScreenKt;
import tech.torravel.walkfit.ui.onboarding.target_zone.g.ObTargetZoneGScreenKt;
import tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version.ObUnfortunatelyScreenKt;
import tech.torravel.walkfit.ui.onboarding.water.ObWaterScreenKt;
import tech.torravel.walkfit.ui.onboarding.weight.current.d.ObWeightDScreenKt;
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ObTargetWeightDScreenKt;

/**
 * Restart lambda for one onboarding screen. Invoking it with a Composer re-runs the screen chosen
 * by screenIndex, using the same modifier and view model. The second argument is never read.
 */
public final class OnboardingScreenContent implements Function2 {

    /**
     * Position in the switch below. Values 0 through 26 map to named screens. Any other value,
     * including a negative one, draws ObTargetWeightDScreen.
     */
    public final int screenIndex;
    public final Modifier modifier;
    public final SignUpViewModel viewModel;
    /**
     * Changed-flag word from the original call. It is re-encoded on every invoke rather than
     * passed on as is.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order, since screenIndex comes last here. Whoever builds
     * these must keep index values in step with the switch cases.
     */
    public OnboardingScreenContent(Modifier modifier, SignUpViewModel signUpViewModel, int changedFlags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.modifier = modifier;
        this.viewModel = signUpViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Each call emits exactly one screen and always returns Unit.INSTANCE. A first argument that
     * is not a Composer fails with ClassCastException before any screen is drawn.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int index = this.screenIndex;
        Composer $composer = (Composer) object;
        // Bit 0 is set before updateChangedFlags, and every case receives this same value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The index selects which onboarding screen gets recomposed.
        switch (index) {
            // Cases 0, 1 and 9 all draw fitness-level screens (AQ2, AQ4 and the unversioned one).
            // Reordering cases changes which screen an existing index shows.
            case 0:
                ObFitnessLevelAQ2ScreenKt.ObFitnessLevelAQ2Screen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                ObFitnessLevelAQ4ScreenKt.ObFitnessLevelAQ4Screen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                ObAgeDScreenKt.ObAgeDScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                BadHabitsAScreenKt.BadHabitsAScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                BadHabitsScreenKt.BadHabitsScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                ObActualBodyTypeGScreenKt.ObActualBodyTypeGScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                ObTargetBodyGScreenKt.ObTargetBodyGScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                ObBodyTypeFeedbackScreenKt.ObBodyTypeFeedbackScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                ObFeedbackScreenKt.ObFeedbackScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 9:
                ObFitnessLevelScreenKt.ObFitnessLevelScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 10:
                ObFortunatelyScreenKt.ObFortunatelyScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 11:
                ObGenderAScreenKt.ObGenderAScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 12:
                ObGoalsAScreenKt.ObGoalsAScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                ObHappyWeightScreenKt.ObHappyWeightScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 14:
                ObHeightDScreenKt.ObHeightDScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 15:
                ObMealsScreenKt.ObMealsScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 16:
                ObNameAScreenKt.ObNameAScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 17:
                ObOccasionDateScreenKt.ObOccasionDateScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 18:
                ObOccasionScreenKt.ObOccasionScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 19:
                PolicyConsentScreenKt.PolicyConsentScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 20:
                ObSleepScreenKt.ObSleepScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 21:
                ObStepGoalAScreenKt.ObStepGoalAScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 22:
                ObTagsScreenKt.ObTagsScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 23:
                ObTargetZoneGScreenKt.ObTargetZoneGScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 24:
                ObUnfortunatelyScreenKt.ObUnfortunatelyScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 25:
                ObWaterScreenKt.ObWaterScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            case 26:
                ObWeightDScreenKt.ObWeightDScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
            // Catch-all branch. Index 27 and every out-of-range value land here, so an unknown
            // index shows the target-weight screen instead of failing.
            default:
                ObTargetWeightDScreenKt.ObTargetWeightDScreen(this.modifier, this.viewModel, $composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
