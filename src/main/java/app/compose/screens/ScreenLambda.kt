/*
 * Draws one composable out of a fixed table of thirty, chosen by an integer, and passes it the
 * stored modifier. An instance keeps the modifier and the index from construction. Calling it from
 * inside a composition runs the one matching branch of the when in invoke, so an instance draws
 * the same composable each time, and showing another one means building a new instance. Every
 * callee here takes only the modifier.
 */
package app.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.challenges.ui.components.NoCompletedChallengeCard
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListRoute
import tech.torravel.walkfit.features.challenges.ui.preview.BenefitsSection
import tech.torravel.walkfit.features.history.ui.list.HistoryListContent
import tech.torravel.walkfit.features.history.ui.list.HistoryListHeader
import tech.torravel.walkfit.features.history.ui.list.HistoryListPlaceholder
import tech.torravel.walkfit.features.product_tour.components.image.DailyGoalsPage
import tech.torravel.walkfit.features.product_tour.components.image.DiscoverWalkFitPage
import tech.torravel.walkfit.features.product_tour.components.image.GuidedWorkoutsPage
import tech.torravel.walkfit.features.product_tour.components.image.StreaksPage
import tech.torravel.walkfit.features.product_tour.components.image.WorkoutProgramCardPage
import tech.torravel.walkfit.features.reminder.dialogs.DeleteReminderScreen
import tech.torravel.walkfit.features.reminder.dialogs.UnSafeChangesScreen
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsScreenBackdrop
import tech.torravel.walkfit.ui.main.splash.SplashContent
import tech.torravel.walkfit.ui.onboarding.ProgressOverlay
import tech.torravel.walkfit.ui.onboarding.benefits.audio.ObBenefitsAudioScreen
import tech.torravel.walkfit.ui.onboarding.benefits.bmi.ObBenefitsBmiScreen
import tech.torravel.walkfit.ui.onboarding.benefits.gps.ObBenefitsGpsScreen
import tech.torravel.walkfit.ui.onboarding.benefits.progress.ObBenefitsProgressScreen
import tech.torravel.walkfit.ui.onboarding.creating.animation.CreatingScreen
import tech.torravel.walkfit.ui.onboarding.creating.d.screen
import tech.torravel.walkfit.ui.onboarding.creating.no_version.ObCreatingScreen
import tech.torravel.walkfit.ui.onboarding.email.input.EmailInputTipsCard
import tech.torravel.walkfit.ui.onboarding.email.start.ObEmailStartScreen
import tech.torravel.walkfit.ui.onboarding.email.subscription.Description
import tech.torravel.walkfit.ui.onboarding.plan.g.ObPlanGScreen
import tech.torravel.walkfit.ui.onboarding.social_proof.f.ObSocialProofFScreen
import tech.torravel.walkfit.ui.onboarding.social_proof.g.ObSocialProofGScreen

// Recompose callback: re-invokes the composable selected by screenIndex with the same modifier.
class ScreenLambda(
    val modifier: Modifier,
    /**
     * Selects the callee in invoke. Values 0 to 28 each have their own case. Every other value,
     * negative ones included, reaches the default branch instead of failing.
     */
    val screenIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Each literal appears once, so the result depends only on screenIndex. Inserting a case
        // in the middle and renumbering changes what every stored index draws.
        when (screenIndex) {
            // 0 to 3 are the onboarding benefits screens of the audio, BMI, GPS and progress
            // packages.
            0 -> ObBenefitsAudioScreen(modifier)
            1 -> ObBenefitsBmiScreen(modifier)
            2 -> ObBenefitsGpsScreen(modifier)
            3 -> ObBenefitsProgressScreen(modifier)
            // 4 to 6 come from the challenges feature, and 7 to 9 come from history.
            4 -> NoCompletedChallengeCard(modifier)
            5 -> ChallengesListRoute(modifier)
            6 -> BenefitsSection(modifier)
            7 -> HistoryListContent(modifier)
            8 -> HistoryListHeader(modifier)
            9 -> HistoryListPlaceholder(modifier)
            10 -> DailyGoalsPage(modifier)
            11 -> DiscoverWalkFitPage(modifier)
            12 -> GuidedWorkoutsPage(modifier)
            13 -> StreaksPage(modifier)
            14 -> WorkoutProgramCardPage(modifier)
            // 15 and 16 come from the reminder dialogs package, 17 from statistics and 18 from the
            // main splash.
            15 -> DeleteReminderScreen(modifier)
            16 -> UnSafeChangesScreen(modifier)
            17 -> StatisticsScreenBackdrop(modifier)
            18 -> SplashContent(modifier)
            19 -> ProgressOverlay(modifier)
            20 -> CreatingScreen(modifier)
            // screen is the lowercase function imported from the creating.d package; a member
            // named screen on this class would take precedence over that import in this call.
            21 -> screen(modifier)
            22 -> ObCreatingScreen(modifier)
            23 -> EmailInputTipsCard(modifier)
            24 -> ObEmailStartScreen(modifier)
            25 -> Description(modifier)
            26 -> ObPlanGScreen(modifier)
            27 -> ObSocialProofFScreen(modifier)
            // Resolves through the social_proof.g import. Importing the h package's function of
            // the same name as well would make this call ambiguous, so the else branch names its
            // package in full.
            28 -> ObSocialProofGScreen(modifier)
            // This has the same simple name as case 28 but comes from the social_proof.h
            // package. Index 29 and any value outside 0 to 28 end up here.
            else -> tech.torravel.walkfit.ui.onboarding.social_proof.h.ObSocialProofGScreen(modifier)
        }
    }
}
