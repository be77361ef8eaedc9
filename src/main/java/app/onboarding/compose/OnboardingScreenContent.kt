/*
 * Draws one onboarding question screen picked by an integer and hands every screen the same
 * modifier and the same SignUpViewModel. An instance fixes all three values at construction, and
 * invoking it from a composable runs the one matching branch, so changing screens means building a
 * new instance with another index. The class creates no view model of its own: whatever the
 * screens keep in SignUpViewModel is shared between them only when the caller passes every
 * instance the same one.
 */
package app.onboarding.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.age.d.ObAgeDScreen
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.BadHabitsAScreen
import tech.torravel.walkfit.ui.onboarding.bad_habits.no_version.BadHabitsScreen
import tech.torravel.walkfit.ui.onboarding.body_type.g.actual.ObActualBodyTypeGScreen
import tech.torravel.walkfit.ui.onboarding.body_type.g.target.ObTargetBodyGScreen
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.ObBodyTypeFeedbackScreen
import tech.torravel.walkfit.ui.onboarding.feedback.ObFeedbackScreen
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q2.ObFitnessLevelAQ2Screen
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4.ObFitnessLevelAQ4Screen
import tech.torravel.walkfit.ui.onboarding.fitness_level.no_version.ObFitnessLevelScreen
import tech.torravel.walkfit.ui.onboarding.fortunately.no_version.ObFortunatelyScreen
import tech.torravel.walkfit.ui.onboarding.gender.a.ObGenderAScreen
import tech.torravel.walkfit.ui.onboarding.goals.a.ObGoalsAScreen
import tech.torravel.walkfit.ui.onboarding.happy_weight.ObHappyWeightScreen
import tech.torravel.walkfit.ui.onboarding.height.dscreen.ObHeightDScreen
import tech.torravel.walkfit.ui.onboarding.meals.ObMealsScreen
import tech.torravel.walkfit.ui.onboarding.name.a.ObNameAScreen
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionDateScreen
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionScreen
import tech.torravel.walkfit.ui.onboarding.policy_consent.PolicyConsentScreen
import tech.torravel.walkfit.ui.onboarding.sleep.ObSleepScreen
import tech.torravel.walkfit.ui.onboarding.step_goal.a.ObStepGoalAScreen
import tech.torravel.walkfit.ui.onboarding.tags.no_version.ObTagsScreen
import tech.torravel.walkfit.ui.onboarding.target_zone.g.ObTargetZoneGScreen
import tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version.ObUnfortunatelyScreen
import tech.torravel.walkfit.ui.onboarding.water.ObWaterScreen
import tech.torravel.walkfit.ui.onboarding.weight.current.d.ObWeightDScreen
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ObTargetWeightDScreen

/**
 * Holds nothing beyond its three constructor values; all are public vals, so a caller can read
 * back which index an instance draws.
 */
class OnboardingScreenContent(
    val modifier: Modifier,
    val viewModel: SignUpViewModel,
    /**
     * Position in the when below. Values 0 through 26 map to named screens. Any other value,
     * including a negative one, draws ObTargetWeightDScreen.
     */
    val screenIndex: Int,
) {
    /**
     * Each call emits exactly one screen.
     */
    @Composable
    operator fun invoke() {
        // The index selects which onboarding screen gets recomposed.
        when (screenIndex) {
            // Cases 0, 1 and 9 all draw fitness-level screens (AQ2, AQ4 and the unversioned one).
            // Reordering cases changes which screen an existing index shows.
            0 -> ObFitnessLevelAQ2Screen(modifier, viewModel)
            1 -> ObFitnessLevelAQ4Screen(modifier, viewModel)
            // From here on, indices follow the alphabetical order of the screens' packages: age,
            // bad_habits, body_type and so on up to weight.
            2 -> ObAgeDScreen(modifier, viewModel)
            3 -> BadHabitsAScreen(modifier, viewModel)
            // 3 and 4 are two versions of the bad-habits screen, one from the a package and one
            // from no_version.
            4 -> BadHabitsScreen(modifier, viewModel)
            // 5 and 6 are the actual and target body-type screens of the g set; 7 is the body-type
            // feedback screen.
            5 -> ObActualBodyTypeGScreen(modifier, viewModel)
            6 -> ObTargetBodyGScreen(modifier, viewModel)
            7 -> ObBodyTypeFeedbackScreen(modifier, viewModel)
            8 -> ObFeedbackScreen(modifier, viewModel)
            9 -> ObFitnessLevelScreen(modifier, viewModel)
            10 -> ObFortunatelyScreen(modifier, viewModel)
            // Versioned screens (a, d, g packages) and unversioned ones sit side by side. Each
            // index names one exact version, so switching a version means editing its case.
            11 -> ObGenderAScreen(modifier, viewModel)
            12 -> ObGoalsAScreen(modifier, viewModel)
            13 -> ObHappyWeightScreen(modifier, viewModel)
            14 -> ObHeightDScreen(modifier, viewModel)
            15 -> ObMealsScreen(modifier, viewModel)
            16 -> ObNameAScreen(modifier, viewModel)
            // 17 and 18 both come from the occasion package: the date screen first, then the
            // occasion screen.
            17 -> ObOccasionDateScreen(modifier, viewModel)
            18 -> ObOccasionScreen(modifier, viewModel)
            19 -> PolicyConsentScreen(modifier, viewModel)
            20 -> ObSleepScreen(modifier, viewModel)
            21 -> ObStepGoalAScreen(modifier, viewModel)
            22 -> ObTagsScreen(modifier, viewModel)
            23 -> ObTargetZoneGScreen(modifier, viewModel)
            24 -> ObUnfortunatelyScreen(modifier, viewModel)
            25 -> ObWaterScreen(modifier, viewModel)
            // Current weight of the d set; its target-weight counterpart has no case number of its
            // own and is drawn by the fallback.
            26 -> ObWeightDScreen(modifier, viewModel)
            // Catch-all branch. Index 27 and every out-of-range value land here, so an unknown
            // index shows the target-weight screen instead of failing.
            else -> ObTargetWeightDScreen(modifier, viewModel)
        }
    }
}
