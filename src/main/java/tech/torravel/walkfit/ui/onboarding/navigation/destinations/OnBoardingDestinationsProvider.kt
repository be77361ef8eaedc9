/*
 * Builds the onboarding navigation graph by walking every value of the flow-screen enum and
 * binding each one to the composable that draws it. Six values (gender, goals, weight,
 * fortunately, unfortunately, target weight) get prebuilt lambda values, and every other value
 * gets an inline lambda that calls its screen. The loop covers all entries and the when must be
 * exhaustive, so the graph holds one destination per enum value and none can be left out.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.navigation.NavGraphBuilder
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.age.d.ObAgeDScreen
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.BadHabitsAScreen
import tech.torravel.walkfit.ui.onboarding.bad_habits.no_version.BadHabitsScreen
import tech.torravel.walkfit.ui.onboarding.benefits.audio.ObBenefitsAudioScreen
import tech.torravel.walkfit.ui.onboarding.benefits.bmi.ObBenefitsBmiScreen
import tech.torravel.walkfit.ui.onboarding.benefits.gps.ObBenefitsGpsScreen
import tech.torravel.walkfit.ui.onboarding.benefits.progress.ObBenefitsProgressScreen
import tech.torravel.walkfit.ui.onboarding.body_type.g.actual.ObActualBodyTypeGScreen
import tech.torravel.walkfit.ui.onboarding.body_type.g.target.ObTargetBodyGScreen
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.ObBodyTypeFeedbackScreen
import tech.torravel.walkfit.ui.onboarding.creating.animation.CreatingScreen
import tech.torravel.walkfit.ui.onboarding.creating.d.ObCreatingDScreen
import tech.torravel.walkfit.ui.onboarding.creating.no_version.ObCreatingScreen
import tech.torravel.walkfit.ui.onboarding.feedback.FeedbackScreen
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q2.FitnessLevelAq2Screen
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4.ObFitnessLevelAQ4Screen
import tech.torravel.walkfit.ui.onboarding.fitness_level.no_version.ObFitnessLevelScreen
import tech.torravel.walkfit.ui.onboarding.happy_weight.HappyWeightScreen
import tech.torravel.walkfit.ui.onboarding.height.dscreen.ObHeightDScreen
import tech.torravel.walkfit.ui.onboarding.meals.ObMealsScreen
import tech.torravel.walkfit.ui.onboarding.name.a.ObNameAScreen
import tech.torravel.walkfit.ui.onboarding.plan.g.ObPlanGScreen
import tech.torravel.walkfit.ui.onboarding.policy_consent.PolicyConsentScreen
import tech.torravel.walkfit.ui.onboarding.sleep.SleepScreen
import tech.torravel.walkfit.ui.onboarding.social_proof.f.ObSocialProofFScreen
import tech.torravel.walkfit.ui.onboarding.social_proof.g.ObSocialProofGScreen
import tech.torravel.walkfit.ui.onboarding.occasion.OccasionScreen
import tech.torravel.walkfit.ui.onboarding.step_goal.a.ObStepGoalAScreen
import tech.torravel.walkfit.ui.onboarding.tags.no_version.ObTagsScreen
import tech.torravel.walkfit.ui.onboarding.target_zone.g.TargetZoneScreen
import tech.torravel.walkfit.ui.onboarding.water.ObWaterScreen
import tech.torravel.walkfit.ui.onboarding.social_proof.h.ObSocialProofGScreen as ObSocialProofHScreen

/**
 * Registers one destination per onboarding flow screen, its route being the screen id.
 */
data object OnBoardingDestinationsProvider : BaseOnBoardingDestinationsProvider() {

    /**
     * Runs as an extension on NavGraphBuilder, so it has to be called inside a navigation graph
     * builder block; each call adds the full set of destinations again.
     */
    override fun NavGraphBuilder.addDestinations() {
        // Iterating the entries means registration follows declaration order and covers every
        // value the enum holds.
        for (screen in OnBoardingTestaniaFlowScreen.entries) {
            // The when has no else branch, and Kotlin requires a when over an enum subject to be
            // exhaustive, so a new flow screen value fails to compile until it gets a branch here.
            when (screen) {
                // Prebuilt lambdas are handed over as they are; they are not defined in this
                // object, so a change to those screens' arguments goes where they are defined.
                OnBoardingTestaniaFlowScreen.GENDER_A_NEW -> composable(screen, obGenderAScreenLambda)
                OnBoardingTestaniaFlowScreen.GOALS_A_NEW -> composable(screen, obGoalsAScreenLambda)
                // Inline branches call their screen with no arguments, so every parameter of these
                // screens takes its default value.
                OnBoardingTestaniaFlowScreen.ACTUAL_BODY_TYPE_G_NEW -> composable(screen) { ObActualBodyTypeGScreen() }
                OnBoardingTestaniaFlowScreen.TARGET_BODY_G_NEW -> composable(screen) { ObTargetBodyGScreen() }
                OnBoardingTestaniaFlowScreen.TARGET_ZONES_G_NEW -> composable(screen) { TargetZoneScreen() }
                OnBoardingTestaniaFlowScreen.AGE_D_NEW -> composable(screen) { ObAgeDScreen() }
                OnBoardingTestaniaFlowScreen.STEP_GOAL_A_NEW -> composable(screen) { ObStepGoalAScreen() }
                // BAD_HABITS_NEW and BAD_HABITS_A are separate routes bound to different screens,
                // from the bad_habits.no_version and bad_habits.a packages.
                OnBoardingTestaniaFlowScreen.BAD_HABITS_NEW -> composable(screen) { BadHabitsScreen() }
                OnBoardingTestaniaFlowScreen.CREATING_NEW -> composable(screen) { ObCreatingScreen() }
                // CREATING_NEW, CREATING_C and CREATING_D are three separate routes; CREATING_C
                // uses the screen from the creating.animation package, not ObCreatingScreen.
                OnBoardingTestaniaFlowScreen.CREATING_C -> composable(screen) { CreatingScreen() }
                OnBoardingTestaniaFlowScreen.CREATING_D -> composable(screen) { ObCreatingDScreen() }
                OnBoardingTestaniaFlowScreen.PLAN_G_NEW -> composable(screen) { ObPlanGScreen() }
                // Three fitness-level values register separate routes: this one, FITNESS_LEVEL_NEW
                // and FITNESS_LEVEL_A_Q4_NEW, each with its own screen.
                OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q2_NEW -> composable(screen) { FitnessLevelAq2Screen() }
                OnBoardingTestaniaFlowScreen.HEIGHT_D_NEW -> composable(screen) { ObHeightDScreen() }
                // Unlike HEIGHT_D_NEW just above, the weight step takes a prebuilt lambda instead
                // of an inline call.
                OnBoardingTestaniaFlowScreen.WEIGHT_D_NEW -> composable(screen, obWeightDScreenLambda)
                // FORTUNATELY_NEW and UNFORTUNATELY_NEW are both registered whatever path a flow
                // takes, each with its own lambda value.
                OnBoardingTestaniaFlowScreen.FORTUNATELY_NEW -> composable(screen, obFortunatelyScreenLambda)
                OnBoardingTestaniaFlowScreen.UNFORTUNATELY_NEW -> composable(screen, obUnfortunatelyScreenLambda)
                OnBoardingTestaniaFlowScreen.TARGET_WEIGHT_D_NEW -> composable(screen, obTargetWeightDScreenLambda)
                OnBoardingTestaniaFlowScreen.HAPPY_WEIGHT_NEW -> composable(screen) { HappyWeightScreen() }
                OnBoardingTestaniaFlowScreen.MEALS_NEW -> composable(screen) { ObMealsScreen() }
                OnBoardingTestaniaFlowScreen.SLEEP_NEW -> composable(screen) { SleepScreen() }
                OnBoardingTestaniaFlowScreen.WATER_NEW -> composable(screen) { ObWaterScreen() }
                OnBoardingTestaniaFlowScreen.BENEFITS_PROGRESS -> composable(screen) { ObBenefitsProgressScreen() }
                OnBoardingTestaniaFlowScreen.BENEFITS_AUDIO -> composable(screen) { ObBenefitsAudioScreen() }
                OnBoardingTestaniaFlowScreen.BENEFITS_GPS -> composable(screen) { ObBenefitsGpsScreen() }
                OnBoardingTestaniaFlowScreen.BENEFITS_BMI -> composable(screen) { ObBenefitsBmiScreen() }
                OnBoardingTestaniaFlowScreen.FEEDBACK -> composable(screen) { FeedbackScreen() }
                OnBoardingTestaniaFlowScreen.TAGS -> composable(screen) { ObTagsScreen() }
                OnBoardingTestaniaFlowScreen.BAD_HABITS_A -> composable(screen) { BadHabitsAScreen() }
                OnBoardingTestaniaFlowScreen.BODY_TYPE_FEEDBACK -> composable(screen) { ObBodyTypeFeedbackScreen() }
                OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_G -> composable(screen) { ObSocialProofGScreen() }
                OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_F -> composable(screen) { ObSocialProofFScreen() }
                // SOCIAL_PROOF_H draws the function named ObSocialProofGScreen from the
                // social_proof.h package, imported under the alias ObSocialProofHScreen; it is not
                // the social_proof.g function used for SOCIAL_PROOF_G two lines up.
                OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_H -> composable(screen) { ObSocialProofHScreen() }
                OnBoardingTestaniaFlowScreen.POLICY_CONSENT -> composable(screen) { PolicyConsentScreen() }
                OnBoardingTestaniaFlowScreen.NAME_A_NEW -> composable(screen) { ObNameAScreen() }
                OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_NEW -> composable(screen) { ObFitnessLevelScreen() }
                OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q4_NEW -> composable(screen) { ObFitnessLevelAQ4Screen() }
                // ObOccasionResultScreen reads this OCCASION entry's screen config from the flow
                // data to pick its subtitle variant.
                OnBoardingTestaniaFlowScreen.OCCASION -> composable(screen) { OccasionScreen() }
            }
        }
    }
}
