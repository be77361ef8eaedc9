/*
 * Renders one of 23 composables chosen by an integer case index, passing a shared Modifier and two
 * untyped arguments that each branch casts to the types that composable expects. Every public
 * constructor forwards to the private one. The first three differ only in where their parameters
 * sit, and the last fixes the index to the height-picker branch. invoke() is @Composable, so it
 * must run inside a composition. The caller must pair each index with arguments of the matching
 * types, because nothing is checked until the branch's casts run.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavController

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsScreenContent
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.streaks.StreaksDetailsScreenContent
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsState
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoScreen
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoScreenContent
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareScreen
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareScreenContent
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareViewModel
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareScreenContent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareState
import tech.torravel.walkfit.features.challenges.ui.preview.ProgressIndicator
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.features.home.ui.motivation.components.MotivationQuoteCard
import tech.torravel.walkfit.features.reminder.components.RemindersTopBar
import tech.torravel.walkfit.features.reminder.list.RemindersListScreenContent
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers.BottomDialogState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers.HeightPicker
import tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers.PickerBottomSheet
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataViewModel
import tech.torravel.walkfit.features.workout.ui.preview.components.TreadmillSelector
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.ui.tracker.SettingsContent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.BodyTypeImages
import tech.torravel.walkfit.ui.onboarding.creating.animation.CreatingScreenContent
import tech.torravel.walkfit.ui.onboarding.feedback.FeedbackContent
import tech.torravel.walkfit.ui.onboarding.feedback.FeedbackState
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoScreenContent
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.WelcomeSection

// Restart block that re-runs one of several composables with its captured arguments.
internal class ComposeScreenLambda private constructor(
    private val caseIndex: Int,
    private val modifier: Modifier,
    private val firstArg: Any?,
    private val secondArg: Any?,
) {
    /**
     * Takes the Modifier first, then both arguments, then the index. Like the next two
     * constructors, it only reorders the values before forwarding, so the choice of constructor
     * never changes which branch runs.
     */
    constructor(
        modifier: Modifier,
        firstArg: Any?,
        secondArg: Any?,
        caseIndex: Int,
    ) : this(caseIndex, modifier, firstArg, secondArg)

    /**
     * Takes the same four values, with the first argument placed before the Modifier.
     */
    constructor(
        firstArg: Any?,
        modifier: Modifier,
        secondArg: Any?,
        caseIndex: Int,
    ) : this(caseIndex, modifier, firstArg, secondArg)

    /**
     * Takes the same four values, with the Modifier placed after both arguments.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        modifier: Modifier,
        caseIndex: Int,
    ) : this(caseIndex, modifier, firstArg, secondArg)

    /**
     * Hard-wires index 13, so the instance always renders HeightPicker with these units and this
     * callback. Generic parameter types are erased, so the later cast to (Int) -> Unit only
     * confirms that the value is a one-argument function.
     */
    constructor(
        firstArg: Units,
        secondArg: Function1<*, Unit>,
        modifier: Modifier,
    ) : this(13, modifier, firstArg, secondArg)

    /**
     * Casts run on every call rather than at construction, so an argument of the wrong type passed
     * through an Any? constructor fails only when this is composed.
     */
    @Composable
    operator fun invoke() {
        // Indices 0 to 21 each select a fixed composable. Every other value, including negatives
        // and anything above 21, falls through to WelcomeSection, so an out-of-range index still
        // renders something instead of failing.
        when (caseIndex) {
            // Expects an Object node of the edit model and a no-argument save callback. A null in
            // either slot fails the non-null cast.
            0 -> EditRemoteConfigContent(
                config = firstArg as RemoteConfigUiModel.Object,
                onSave = secondArg as () -> Unit,
                modifier = modifier,
            )

            1 -> ShimmerBox(
                shimmer = firstArg as Shimmer,
                shape = secondArg as Shape,
                modifier = modifier,
            )

            // This branch and the other (Any?) -> Unit branches check only that the value is a
            // Function1. A callback built for a different event type passes the cast and fails
            // only when an event is actually sent to it.
            2 -> AwardsDetailsScreenContent(
                state = firstArg as AwardsDetailsState,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            3 -> StreaksDetailsScreenContent(
                state = firstArg as StreaksDetailsState,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            4 -> AwardInfoScreenContent(
                state = firstArg as AwardInfoState,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            // Takes a view model rather than a state object, with a close callback as the second
            // argument. Branches 6 and 15 also take a view model but expect a NavController in
            // that slot instead.
            5 -> AwardInfoScreen(
                viewModel = firstArg as AwardInfoViewModel,
                modifier = modifier,
                onClose = secondArg as () -> Unit,
            )

            6 -> AwardShareScreen(
                viewModel = firstArg as AwardShareViewModel,
                modifier = modifier,
                navController = secondArg as NavController,
            )

            7 -> AwardShareScreenContent(
                state = firstArg as AwardShareState,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            8 -> CurrentStreakShareScreenContent(
                state = firstArg as CurrentStreakShareState,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            // Both arguments are data, the challenge type and its progress info. This branch
            // receives no callback.
            9 -> ProgressIndicator(
                type = firstArg as ChallengeType,
                progress = secondArg as ChallengePreviewState.Data.ProgressInfo,
                modifier = modifier,
            )

            10 -> MotivationQuoteCard(
                quote = firstArg as MotivationQuote,
                modifier = modifier,
                onClick = secondArg as () -> Unit,
            )

            // titleResId is cast to Int?, so this is the one case where a null firstArg is accepted.
            11 -> RemindersTopBar(
                titleResId = firstArg as Int?,
                modifier = modifier,
                actions = secondArg as @Composable RowScope.() -> Unit,
            )

            // The cast names RemindersUIEvent, but erasure still limits the check to Function1, as
            // in the generic event branches.
            12 -> RemindersListScreenContent(
                uiState = firstArg as RemindersUIState,
                onAction = secondArg as (RemindersUIEvent) -> Unit,
                modifier = modifier,
            )

            13 -> HeightPicker(
                units = firstArg as Units,
                onSelect = secondArg as (Int) -> Unit,
                modifier = modifier,
            )

            // Only the Picker subtype of BottomDialogState passes this cast. Any other subtype
            // throws.
            14 -> PickerBottomSheet(
                state = firstArg as BottomDialogState.Picker,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            15 -> DeleteUserDataScreen(
                modifier = modifier,
                viewModel = firstArg as DeleteUserDataViewModel,
                navController = secondArg as NavController,
            )

            // The callback receives the newly chosen treadmill type. The cast does not verify that
            // parameter type.
            16 -> TreadmillSelector(
                selectedType = firstArg as WorkoutTreadmillData.Type,
                onTreadmillChangedListener = secondArg as (WorkoutTreadmillData.Type) -> Unit,
                modifier = modifier,
            )

            17 -> SettingsContent(
                settingsState = firstArg as WorkoutTrackerState.Data.Settings,
                onNewEvent = secondArg as (Any?) -> Unit,
                modifier = modifier,
            )

            // Both arguments are Painters, the actual body type first and the target second.
            // Swapping them swaps the images without any error.
            18 -> BodyTypeImages(
                actualBodyTypePainter = firstArg as Painter,
                targetBodyTypePainter = secondArg as Painter,
                modifier = modifier,
            )

            19 -> CreatingScreenContent(
                titleAnimation = firstArg as ScreenConfig.Creating.C_2.TitleAnimation,
                navigateForward = secondArg as () -> Unit,
                modifier = modifier,
            )

            20 -> FeedbackContent(
                feedbackState = firstArg as FeedbackState,
                onContinueClick = secondArg as () -> Unit,
                modifier = modifier,
            )

            // The list cast checks only that the value is a PersistentList. Element types are
            // erased, so any persistent list gets through here.
            21 -> DailyGoalsInfoScreenContent(
                items = firstArg as PersistentList<Nothing>,
                onGotItClick = secondArg as () -> Unit,
                modifier = modifier,
            )

            else -> WelcomeSection(
                data = firstArg as PersonalGoalsItems.WelcomeData,
                onEditClick = secondArg as () -> Unit,
                modifier = modifier,
            )
        }
    }
}
