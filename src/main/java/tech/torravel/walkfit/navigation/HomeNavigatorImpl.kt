/*
 * Implements HomeNavigator by turning each home-screen request into a call on the NavController of
 * the activity's nav_host_fragment host. The controller is looked up once, on first use, and every
 * method reaches it through the navController getter. Most methods pass a fixed action or
 * destination id, with a bundle built by the target screen's own factory when arguments are
 * needed. navigateToChallenges posts a result through setHomeResult instead of navigating. The two
 * suspend methods wait in awaitDestinationChange before opening the award sheet, so callers must
 * run them from a coroutine.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoBottomSheetDialog
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment
import tech.torravel.walkfit.features.home.navigation.HomeNavigator
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsBottomSheet
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@Bound
internal class HomeNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : HomeNavigator {

    /**
     * Activity.findNavController throws when the view has no NavController, so the lookup sits in
     * a lazyNone block and runs when value is first read, not when the class is injected.
     */
    private val navControllerLazy = lazyNone {
        activity
            .findNavController(R.id.nav_host_fragment)
    }

    /**
     * Every method reads the controller through this getter, so they all share the one instance
     * found on first access.
     */
    private val navController: NavController
        get() = navControllerLazy.value

    override fun onBackClick() {
        navController.navigateIfExists(R.id.action_walkfitHomeFragment_to_settings_nav)
    }

    /**
     * Opens the workout preview through a global action. The three ids go as named arguments to
     * WorkoutPreviewFragment.createArguments, which keeps the bundle keys out of this class.
     */
    override fun navigateToStepsHistory(workoutId: Long, planId: Long, position: Int) {
        navController.navigateIfExists(
            actionId = R.id.global_action_to_workout_preview,
            args = WorkoutPreviewFragment.createArguments(
                planId = planId,
                workoutId = workoutId,
                workoutPosition = position
            ),
        )
    }

    override fun navigateToNotifications() {
        navController.navigateIfExists(R.id.action_bottom_navigation_to_reminders)
    }

    override fun navigateToProfile() {
        navController.navigateIfExists(R.id.action_walkfitHomeFragment_to_profile_nav)
    }

    override suspend fun openUnlockedMultipleAwardsSheet(source: String, awards: ArrayList<AwardType>) {
        // The sheet opens only after awaitDestinationChange resumes. Swapping these two calls
        // would navigate without that wait.
        navController.awaitDestinationChange()
        navController.navigateIfExists(
            actionId = R.id.action_to_award_bottom_sheet,
            args = AwardInfoBottomSheetDialog.newArguments(
                type = AwardInfoScreenType.UnlockedMultipleAwards(awards),
                source = source
            )
        )
    }

    override fun navigateToHome() {
        navController.navigateIfExists(R.id.action_global_workouts)
    }

    override fun navigateToAwards() {
        navController.navigateIfExists(R.id.action_global_awards_screen)
    }

    /**
     * Uses the same award sheet action as the unlock flows, but with a LockedAward type, and the
     * source is fixed to main_screen rather than supplied by the caller.
     */
    override fun openStreakAward(type: AwardType.StreakAwardType) {
        navController.navigateIfExists(
            actionId = R.id.action_to_award_bottom_sheet,
            args = AwardInfoBottomSheetDialog.newArguments(
                type = AwardInfoScreenType.LockedAward(type),
                source = "main_screen"
            )
        )
    }

    /**
     * This does not navigate. It hands WorkoutTabType.Challenges to setHomeResult under
     * KEY_OPEN_WORKOUTS, so whatever reads that result must use the same key string.
     */
    override fun navigateToChallenges() {
        navController.setHomeResult(
            key = "KEY_OPEN_WORKOUTS",
            result = WorkoutTabType.Challenges
        )
    }

    override fun openMotivationQuoteDetails(quote: MotivationQuote) {
        navController.navigateIfExists(
            actionId = R.id.action_to_motivation_quote_details_sheet,
            args = MotivationQuoteDetailsBottomSheet.newArguments(quote)
        )
    }

    /**
     * Back from home navigates forward through the global action to the walkfit home destination
     * rather than popping the back stack.
     */
    override fun navigateBack() {
        navController.navigateIfExists(R.id.action_global_walkfit_home)
    }

    override fun shareMotivationQuote(quote: MotivationQuote) {
        navController.navigateIfExists(
            actionId = R.id.shareMotivationQuotePreviewBottomSheet,
            // the share sheet reads its quote under the details sheet's key
            args = MotivationQuoteDetailsBottomSheet.newArguments(quote)
        )
    }

    override fun openChallengeDetails(type: ChallengeType) {
        navController.navigateIfExists(
            actionId = R.id.action_walkfitHomeFragment_to_challengeDetails,
            args = ChallengePreviewFragment.toBundle(type)
        )
    }

    override fun navigateToMain() {
        navController.navigateIfExists(R.id.action_walkfitHomeFragment_to_main_nav)
    }

    override suspend fun openAwardUnlockedSheet(
        awardType: AwardType,
        source: String,
        date: LocalDate,
        isFirstUnlock: Boolean,
    ) {
        // Same wait-then-navigate order as the multiple-awards sheet. isFirstUnlock becomes
        // showConfetti. For example, a repeat unlock with isFirstUnlock false opens the sheet with
        // showConfetti false, while date is still passed as achievedAt.
        navController.awaitDestinationChange()
        navController.navigateIfExists(
            actionId = R.id.action_to_award_bottom_sheet,
            args = AwardInfoBottomSheetDialog.newArguments(
                type = AwardInfoScreenType.UnlockedAward(
                    awardType = awardType,
                    achievedAt = date,
                    showConfetti = isFirstUnlock
                ),
                source = source
            )
        )
    }

    override fun openIntegrationList() {
        navController.navigateIfExists(R.id.integrationsFragment)
    }

    override fun openCongratsReachedLevelDialog() {
        navController.navigateIfExists(R.id.congratsReachedLevelDialog)
    }

    override fun openSourceDetails() {
        navController.navigateIfExists(R.id.dataSourceDetailsFragment)
    }

    /** The achievements screen opens on its streaks page when no award type is selected. */
    override fun openStreaksDetails() {
        navController.navigateIfExists(R.id.wallOfFameFragment)
    }

    override fun openBatteryOptimizationDialog() {
        navController.navigateIfExists(R.id.permissions_dialog)
    }

    override fun openRecoveringDaySheet() {
        navController.navigateIfExists(R.id.recoveringBottomSheet)
    }
}
