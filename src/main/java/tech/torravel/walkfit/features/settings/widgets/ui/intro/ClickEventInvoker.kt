/*
 * Turns a numeric index into one fixed UI event and hands it to a callback, packaged as a
 * no-argument function so that an instance can be passed wherever a click handler of type () ->
 * Unit is expected. The index is fixed at construction, so every invocation of one instance emits
 * the same event. The events come from several screens: widgets, statistics, the workout player
 * and tracker, and training plans. The callback receives them typed as Any, so the receiver has to
 * sort them by type.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro

import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEvent
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEvent
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEvent
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEvent
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEvent
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent

/**
 * eventIndex picks the branch in invoke. Values 0 through 28 each map to their own event, and
 * every other value, including negatives, falls through to the else branch.
 */
class ClickEventInvoker(
    private val eventIndex: Int,
    private val onNewEvent: (Any) -> Unit
) : () -> Unit {
    /**
     * Does no checks or state changes of its own. It only selects the event and forwards it, so
     * calling it twice emits the same event twice.
     */
    override fun invoke() {
        // There is no range check. For example, an index of 29 or -1 matches no numbered branch
        // and sends PlansListEvent.DownloadPlanClick, the same as any out-of-range value.
        when (eventIndex) {
            0 -> onNewEvent.invoke(WidgetsIntroEvent.NotNowClick)
            1 -> onNewEvent.invoke(WidgetsEvent.FindOutMoreClick)
            2 -> onNewEvent.invoke(InsightsEvent.Refresh)
            3 -> onNewEvent.invoke(WeeklyReportEvent.GotItClick)
            4 -> onNewEvent.invoke(WorkoutCompleteEvent.CloseClick)
            5 -> onNewEvent.invoke(IndoorSummaryEvent.RestartWorkoutClick)
            6 -> onNewEvent.invoke(WorkoutPlayerEvent.NextExerciseClick)
            7 -> onNewEvent.invoke(WorkoutPlayerEvent.LandscapeModeClick)
            8 -> onNewEvent.invoke(WorkoutPlayerEvent.PortraitModeClick)
            9 -> onNewEvent.invoke(WorkoutPlayerEvent.PreviousClick)
            10 -> onNewEvent.invoke(WorkoutPlayerEvent.NextClick)
            11 -> onNewEvent.invoke(WorkoutPlayerEvent.SoundClick)
            12 -> onNewEvent.invoke(WorkoutPlayerEvent.MusicClick)
            13 -> onNewEvent.invoke(WorkoutPlayerEvent.PauseClick)
            14 -> onNewEvent.invoke(WorkoutPlayerEvent.VideoClick)
            15 -> onNewEvent.invoke(WorkoutPlayerEvent.SkipPreviewClick)
            16 -> onNewEvent.invoke(WorkoutTrackerEvent.WorkoutProgressClick)
            17 -> onNewEvent.invoke(WorkoutTrackerEvent.SoundToggleClick)
            18 -> onNewEvent.invoke(WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick)
            19 -> onNewEvent.invoke(WorkoutTrackerEvent.PauseWorkoutClick)
            20 -> onNewEvent.invoke(WorkoutTrackerEvent.StopWorkoutClick)
            21 -> onNewEvent.invoke(WorkoutTrackerEvent.StartPreviousExerciseClick)
            22 -> onNewEvent.invoke(WorkoutTrackerEvent.StartNextExerciseClick)
            23 -> onNewEvent.invoke(WorkoutTrackerEvent.MusicClick)
            24 -> onNewEvent.invoke(WorkoutTrackerEvent.SettingsClick)
            25 -> onNewEvent.invoke(WorkoutTrackerEvent.FinishWorkoutClick)
            26 -> onNewEvent.invoke(CongratsReachedLevelEvent.OpenWorkoutProgramClick)
            // This is the only branch that builds an event from an argument, always false. A new
            // PlanInfoClick instance is created on each call.
            27 -> onNewEvent.invoke(TrainingPlanUiEvent.PlanInfoClick(false))
            28 -> onNewEvent.invoke(TrainingPlanUiEvent.StartWorkoutClick)
            else -> onNewEvent.invoke(PlansListEvent.DownloadPlanClick)
        }
    }
}
