/*
 * Turns raw values from UI callbacks into screen events, using one EventDispatcher class for many
 * screens. Each instance is built with a kind number that picks the behaviour, so each callback
 * site has its own instance. The screens served include blog, personal details, data deletion,
 * activity, workout and plans. Each call casts the value to the type its kind expects, wraps it in
 * the matching event and hands it to onNewEvent. Kind 0 instead configures a WebView and attaches
 * a WebViewScrollListener, which later reports through the same callback.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.text.KeyboardActionScope
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityEvent
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEvent

/**
 * Shared callback that turns a UI value into an event, selected by [kind].
 */
class EventDispatcher(
        private val kind: Int,
        private val onNewEvent: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * The cast for the chosen kind throws if the value is null or of another type, so a dispatcher
     * must only receive the type its kind expects. For example, kind 3 accepts a Double weight
     * such as 72.5, while a boxed Int 72 would fail the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This branch emits no event directly: it configures the WebView it receives, and
                // events come later from the scroll listener.
                val webView = value as WebView
                // Loads from cache whenever a copy exists, even an expired one, and only goes to
                // the network otherwise.
                webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // The Any? callback can be passed where a BlogEvent callback is expected, because
                // a function taking Any? accepts any BlogEvent.
                webView.setOnScrollChangeListener(
                        WebViewScrollListener(
                                webView,
                                onNewEvent
                        )
                )
            }
            1 -> {
                val stepsGoal = value as Int
                onNewEvent(PersonalDetailsEvent.StepGoalChanged(stepsGoal))
            }
            2 -> {
                val height = value as Int
                onNewEvent(PersonalDetailsEvent.HeightChanged(height))
            }
            3 -> {
                val weight = value as Double
                onNewEvent(PersonalDetailsEvent.WeightChanged(weight))
            }
            4 -> {
                val targetWeight = value as Double
                onNewEvent(PersonalDetailsEvent.TargetWeightChanged(targetWeight))
            }
            5 -> {
                val age = value as Int
                onNewEvent(PersonalDetailsEvent.AgeChanged(age))
            }
            6 -> {
                val email = value as String
                onNewEvent(DeleteUserDataEvent.EmailChanged(email))
            }
            7 -> {
                val activity = value as ActivityType
                onNewEvent(ActivityEvent.TabClick(activity))
            }
            8 -> {
                val feedbackDifficult = value as FeedbackDifficultyOption
                onNewEvent(WorkoutCompleteEvent.DifficultyOptionChangeClick(feedbackDifficult))
            }
            9 -> {
                val feedbackEnjoy = value as FeedbackLikeOption
                onNewEvent(WorkoutCompleteEvent.LikeOptionChangeClick(feedbackEnjoy))
            }
            10 -> {
                val isSelected = value as Boolean
                onNewEvent(WorkoutTrackerEvent.AudioGuidanceCheckChanged(isSelected))
            }
            11 -> {
                val item = value as WorkoutListItem.Program
                onNewEvent(PlansListEvent.ProgramClick(item))
            }
            12 -> {
                val item = value as TrainingPlanItem
                onNewEvent(PlansListEvent.PlanItemClick(item))
            }
            13 -> {
                val activity = value as HistoryActivityListInfo
                onNewEvent(PlansListEvent.RecentActivityClick(activity))
            }
            14 -> {
                // The cast only checks that a keyboard action triggered this call. The scope
                // itself is not passed on, since ContinueClick carries no data.
                value as KeyboardActionScope
                onNewEvent(CancellationFeedbackEvent.ContinueClick)
            }
            15 -> {
                val text = value as String
                onNewEvent(CancellationFeedbackEvent.TextChanged(text))
            }
            16 -> {
                // Kind 16 forwards the value unchanged, so its caller must supply an already built
                // event.
                onNewEvent(value)
            }
            else -> {
                // Every kind not matched above, including negative numbers and numbers above 16,
                // is treated as a workout tab selection.
                val type = value as WorkoutTabType
                onNewEvent(WorkoutsEvent.TabClick(type))
            }
        }
    }
}
