/*
 * Bundles many small callbacks into one zero-argument function object. The constructor captures
 * two untyped values and an action number, and invoke picks a branch by that number, casts the two
 * values to the types that branch expects, and runs it. Most branches pass a built event or item
 * to a captured callback, view model, NavController or state holder and return Unit. A few return
 * a computed value instead: a goal amount, a new workout payload, an aspect ratio or a list.
 * Nothing is stored between calls, and the meaning of first and second depends on actionId, so a
 * mismatched pairing fails with a ClassCastException at the cast.
 */
package tech.torravel.walkfit.features.reminder.list

import android.content.Context
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.findNavController
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.toMonthIndex
import tech.torravel.walkfit.core_android.extensions.observeResume
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsListViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsScreenResultListener
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsBottomSheetState
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEvent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationState
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEvent
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsItem
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEvent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourState
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.workout.controller.WorkoutPayloadManager
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.activity_summary.HistoryActivitySummaryViewModel
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.RecentActivities
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.shared.data.client.base.DataChangedListener
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteViewModel
import tech.torravel.walkfit.ui.main.DestinationChangedListener
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

/**
 * Runs one of several captured actions, selected by [actionId], using the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class ReminderListClickAction(
    @JvmField val first: Any?,
    @JvmField val actionId: Int,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Each branch casts first and second on entry, so the caller must have captured them in the
     * order and with the types that branch expects. For example, action 9 reads first as the value
     * and second as its holder, the reverse of most branches.
     */
    override fun invoke(): Any? {
        // Shared return value for the branches that only have side effects.
        val unit = Unit
        when (this.actionId) {
            0 -> {
                val function1 = this.first as Function1<Any?, Any?>
                val item = this.second as RemindersListItem.ReminderData
                // Only the reminder inside the clicked item reaches the callback, not the item
                // itself.
                function1.invoke(item.reminder)
                return unit
            }
            // Registers a result listener that wraps the integrations view model on the captured
            // NavController through observeResume.
            1 -> {
                (this.first as NavController).observeResume(IntegrationsScreenResultListener(this.second as IntegrationsListViewModel))
                return unit
            }
            // The integration is taken from the confirmation sheet state and wrapped in a
            // ConfirmClick event before it reaches the event callback.
            2 -> {
                (this.first as Function1<Any?, Any?>).invoke(IntegrationsListEvent.ConfirmClick((this.second as IntegrationsBottomSheetState.Confirmation).integration))
                return unit
            }
            3 -> {
                (this.first as Function1<Any?, Any?>).invoke(IntegrationsListEvent.OpenSettingsClick((this.second as IntegrationsBottomSheetState.OpenSettings).integration))
                return unit
            }
            4 -> {
                // The whole wear state is passed inside the ButtonClick event, not a single field
                // of it.
                val wearIntegrationState = this.second as WearIntegrationState
                (this.first as Function1<Any?, Any?>).invoke(WearIntegrationEvent.ButtonClick(wearIntegrationState))
                return unit
            }
            5 -> {
                val function12 = this.first as Function1<Any?, Any?>
                val item2 = this.second as Goal
                function12.invoke(PersonalGoalsEvent.GoalClick(item2))
                return unit
            }
            6 -> {
                val function13 = this.first as Function1<Any?, Any?>
                val button = this.second as SettingsItem.Button
                function13.invoke(button)
                return unit
            }
            // The page index is read from the MutableState when invoke runs, so the event carries
            // the current page, not the page at the time this action was built.
            7 -> {
                (this.first as WidgetsFeatureTourViewModel).onEvent(WidgetsFeatureTourEvent.PageLoaded(((this.second as MutableState<*>).value as WidgetsFeatureTourState).currentPageIndex))
                return unit
            }
            8 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as PeriodRange)
                return unit
            }
            // Here the roles are swapped: second is the state holder and first is the range
            // written into it.
            9 -> {
                (this.second as MutableState<PeriodRange>).value = this.first as PeriodRange
                return unit
            }
            10 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as GoalType)
                return unit
            }
            11 -> {
                // This is a nullable cast, so when no goals are present the branch returns null
                // instead of a number.
                val goals = this.first as PersonalPlanGoals?
                if (goals == null) {
                    return null
                }
                // Turns the goal for the given type into a Double. Time becomes seconds, so a
                // 30-minute goal gives 1800.0; steps and calories are widened, and distance uses
                // its stored value.
                val value: Double = when (this.second as GoalType) {
                    GoalType.Time -> goals.time.toDouble(DurationUnit.SECONDS)
                    GoalType.Steps -> goals.steps.toDouble()
                    GoalType.Distance -> goals.distance.value
                    GoalType.Calories -> goals.calories.toDouble()
                }
                return value
            }
            12 -> {
                val workoutState = this.second as WorkoutState
                // Reads the manager's current local payload; the cast fails if that value is null.
                val workoutPayload = (this.first as WorkoutPayloadManager).localPayload.value as WorkoutPayload
                // Returns a new payload with the current wall-clock millis and the given state;
                // the manager's own payload is not changed here.
                return workoutPayload.copy(System.currentTimeMillis(), workoutState)
            }
            13 -> {
                val historyActivitySummaryViewModel = this.first as HistoryActivitySummaryViewModel
                val historyActivity = this.second as HistoryActivity
                val now = LocalDateTime.now()
                val analyticsKey = historyActivity.type.analyticsKey
                val localDateTime = historyActivity.createdAt
                // between(start, end) counts end minus start and truncates partial days, so an
                // activity created three days ago yields -3.
                val days = ChronoUnit.DAYS.between(now, localDateTime)
                val createdMonthIndex = toMonthIndex(localDateTime)
                // month_lag follows the same sign rule: created index minus current index, so a
                // past month gives a negative lag.
                val currentMonthIndex = toMonthIndex(now)
                historyActivitySummaryViewModel.analyticsTracker.logEvent(
                    "workout_summary__screen__load",
                    Pair("type", analyticsKey),
                    Pair("day_lag", days),
                    Pair("month_lag", createdMonthIndex - currentMonthIndex)
                )
                return unit
            }
            14 -> {
                val workoutNavigator = this.first as WorkoutNavigator
                val historyActivity2 = this.second as HistoryActivity
                // requireNotNull throws IllegalArgumentException when the activity has no workout
                // info, so navigation happens only for activities that carry it.
                val workoutInfo = requireNotNull(historyActivity2.workoutInfo)
                workoutNavigator.navigateToSummary(workoutInfo)
                return unit
            }
            15 -> {
                val exoState = this.second as ExoPlayerState
                val aspectRatio = this.first as Float?
                if (aspectRatio != null && !aspectRatio.isInfinite() && !aspectRatio.isNaN() && aspectRatio > 0.0f) {
                    return aspectRatio
                }
                val videoSize = exoState.videoSize
                var hasValidSize = false
                // Both sides must be positive, which keeps the division below from yielding
                // infinity or NaN.
                if (videoSize != null && videoSize.height > 0 && videoSize.width > 0) {
                    hasValidSize = true
                }
                if (hasValidSize) {
                    // For example, a 1280 by 720 video gives 1.7777778.
                    return videoSize!!.width.toFloat() / videoSize.height
                }
                // Default 16:9 aspect ratio
                return 1.7777778f
            }
            // Cached video files are cleared and the back click is logged before the back stack is
            // popped, so both steps run even if there is nothing to pop.
            16 -> {
                val navController = this.second as NavController
                (this.first as WorkoutPreviewViewModel).workoutVideoFilesManager.clear()
                (this.first as WorkoutPreviewViewModel).analyticsTracker.logEvent("workout_preview__back__click")
                navController.popBackStack()
                return unit
            }
            // The click is logged before broadcasting starts with the captured Context.
            17 -> {
                val context = this.second as Context
                (this.first as WorkoutPreviewViewModel).analyticsTracker.logEvent("workout_preview__broadcasting__click")
                val chromeCastHelper = (this.first as WorkoutPreviewViewModel).chromeCastHelper
                chromeCastHelper.startBroadcasting(context)
                return unit
            }
            18 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as WorkoutTreadmillData.Type)
                return unit
            }
            // Picks the exit-full-screen or the plain map click event from a Boolean read out of
            // the captured Transition; the cast fails if that value is not a Boolean.
            19 -> {
                (this.first as Function1<Any?, Any?>).invoke(if ((this.second as Transition<*>).a.a() as Boolean) WorkoutTrackerEvent.ExitFullScreenMapClick else WorkoutTrackerEvent.MapClick)
                return unit
            }
            20 -> {
                (this.first as Function1<Any?, Any?>).invoke((this.second as RecentActivities.ActivityData).activityInfo)
                return unit
            }
            21 -> {
                val dataClientValue = this.first as DataClientValue
                // Detaches the captured listener from the client held by the captured data value.
                dataClientValue.client.removeListener(this.second as DataChangedListener)
                return unit
            }
            22 -> {
                // Applies the mapper to a snapshot of the flow's current value, then casts the
                // result to List, which throws if the mapper returns anything else.
                return (this.first as Function1<Any?, Any?>).invoke((this.second as StateFlow<*>).value) as List<*>
            }
            23 -> {
                // The flag is cleared only when the observed number is nonzero after truncation to
                // Int, so 0.5 becomes 0 and leaves the flag unchanged.
                if (((this.first as State<*>).value as Number).toInt() != 0) {
                    (this.second as MutableState<Boolean>).value = false
                }
                return unit
            }
            24 -> {
                val workoutCompleteViewModel = this.first as WorkoutCompleteViewModel
                // The activity is always handled as a WORKOUT, whatever type it carries itself.
                workoutCompleteViewModel.handleActivity(this.second as HistoryActivity, HistoryActivityType.WORKOUT)
                return unit
            }
            25 -> {
                val mainActivity = this.first as MainActivity
                // Looks up the NavController for the activity's nav host view, which throws
                // IllegalStateException if none is set, and passes the captured destination
                // listener to it.
                mainActivity.findNavController(mainActivity.navHostId).A(this.second as DestinationChangedListener)
                return unit
            }
            26 -> {
                val onBoardingActionDelegate = this.first as OnBoardingActionDelegate
                // The age is logged as given, possibly null. The finish action is reset only after
                // the click has been tracked.
                onBoardingActionDelegate.trackContinueClick(Pair("age", this.second as Int?))
                onBoardingActionDelegate.setFinishAction(null)
                return unit
            }
            27 -> {
                (this.first as Function1<Any?, Any?>).invoke(this.second as BadHabits)
                return unit
            }
            28 -> {
                // The callback is read from the MutableState at call time, so a replaced callback
                // is used without rebuilding this action.
                val safeOnHabitClick = this.first as MutableState<*>
                val badHabit = this.second as BadHabits
                (safeOnHabitClick.value as Function1<Any?, Any?>).invoke(badHabit)
                return unit
            }
            else -> {
                // Any actionId not matched above, including negatives and values past 28, is
                // treated as a body-type click.
                val safeOnBodyTypeClick = this.first as MutableState<*>
                val item3 = this.second as BodyType
                (safeOnBodyTypeClick.value as Function1<Any?, Any?>).invoke(item3)
                return unit
            }
        }
    }
}
