/*
 * Turns one untyped argument into a result picked by a fixed integer mode: it casts the argument
 * to the type that mode expects, then reads a property, converts a value, returns Unit, or applies
 * constraint-layout settings. invoke is the only entry point, and each private helper serves one
 * or more modes. The two constraint-set helpers place the same seven layout ids in two
 * arrangements. The first keeps previous and next beside a centred play/pause. The second chains
 * play/pause, a spacer and stop, and hides previous and next in the music and settings slots.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.time.Duration
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_core.extensions.linkEdgesTo
import tech.torravel.fitapps_compose_core.extensions.linkEdgesWithMargin
import tech.torravel.fitapps_compose_core.extensions.linkHorizontallyTo
import tech.torravel.fitapps_compose_core.extensions.linkVerticallyTo
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core_compose.createContentTransform
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.features.workout.ui.activity_summary.WorkoutInfoItem
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

/**
 * The mode is set once at construction, so an instance gives the same kind of result on every call
 * and can be passed wherever a single-argument function is expected.
 */
class WidgetComponentsMapper(val mode: Int): (Any?) -> Any? {

    // Each mode selects one of the lambdas below.
    override fun invoke(p1: Any?): Any? {
        // Modes that share a branch (12/13, 14–17, 20/21, 22/25) behave identically; every mode
        // not listed, including negatives and values above 28, reaches constrainOverlay. An
        // argument of the wrong type for the mode fails at its cast.
        return when (mode) {
            0 -> isStreak(p1 as StreakWidgetData.DayInfo)
            // Only the pair's second element is read and it must be a WorkoutExercise; the first
            // element is ignored.
            1 -> exercisePosition(p1 as Pair<*, *>)
            2 -> workoutState(p1 as WorkoutPayload)
            3 -> durationInSeconds(p1 as Duration)
            4 -> isRunning(p1 as WorkoutPayload)
            5 -> currentExercisePosition(p1 as WorkoutPayload)
            6 -> isIndoorStepsEnabled(p1 as RemoteConfigs)
            7 -> activityPeriods(p1 as WorkoutPayload)
            8 -> periodHashCodes(p1 as WorkoutPayload)
            9 -> workoutInfoKey(p1 as WorkoutInfoItem)
            10 -> musicAppKey(p1 as MusicAppItem)
            11 -> passThrough(p1 as Int)
            // These branches and the tracker-event ones return Unit, which invoke passes back as
            // its Any? result.
            12, 13 -> ignoreTreadmillType(p1 as WorkoutTreadmillData.Type)
            14, 15, 16, 17 -> ignoreTrackerEvent(p1 as WorkoutTrackerEvent)
            18 -> controlsClass(p1 as WorkoutTrackerState.Data.Controls)
            19 -> mainClass(p1 as WorkoutTrackerState.Data.Main)
            20, 21 -> negate(p1 as Boolean)
            22, 25 -> contentTransform(p1 as AnimatedContentTransitionScope<*>)
            23 -> exerciseButtonsConstraints(p1 as ConstraintSetScope)
            24 -> stopButtonConstraints(p1 as ConstraintSetScope)
            26 -> exerciseDetailKey(p1 as WorkoutExerciseDetailItem)
            27 -> testItemTitle(p1 as String)
            28 -> workoutItemPosition(p1 as WorkoutItem)
            else -> constrainOverlay(p1 as ConstrainScope)
        }
    }

    private fun isStreak(it: StreakWidgetData.DayInfo) = it.isStreak

    private fun exercisePosition(it: Pair<*, *>) = (it.second as WorkoutExercise).position

    private fun workoutState(it: WorkoutPayload): WorkoutState {
        return it.state
    }

    private fun durationInSeconds(duration: Duration): Double {
        // Fractional seconds are kept, so a duration of 1.5 minutes gives 90.0.
        return duration.toDouble(DurationUnit.SECONDS)
    }

    private fun isRunning(it: WorkoutPayload): Boolean {
        // Gives true only for RUNNING; every other state gives false.
        return it.state == WorkoutState.RUNNING
    }

    private fun currentExercisePosition(it: WorkoutPayload) = it.currentExercisePosition

    private fun isIndoorStepsEnabled(it: RemoteConfigs) = it.isIndoorStepsEnabled

    private fun activityPeriods(it: WorkoutPayload) = it.activityPeriods

    /**
     * The three hashes are always in the order activity, exercise, intro, so comparing two results
     * detects a change in any one of the three period collections.
     */
    private fun periodHashCodes(it: WorkoutPayload): List<Int> {
        return listOf(
            it.activityPeriods.hashCode(),
            it.exercisePeriods.hashCode(),
            it.exerciseIntroPeriods.hashCode()
        )
    }

    private fun workoutInfoKey(it: WorkoutInfoItem): Any? {
        return it.key
    }

    private fun musicAppKey(it: MusicAppItem): Any? {
        return it.app.key
    }

    /**
     * Mode 11 returns the Int unchanged.
     */
    private fun passThrough(it: Int): Int {
        return it
    }

    /**
     * The treadmill type is accepted but not used.
     */
    private fun ignoreTreadmillType(it: WorkoutTreadmillData.Type) {
    }

    /**
     * The scope argument is unused; each call builds its transform through createContentTransform.
     */
    private fun contentTransform(it: AnimatedContentTransitionScope<*>) = createContentTransform()

    private fun ignoreTrackerEvent(it: WorkoutTrackerEvent) {
    }

    /**
     * Gives the runtime class of the argument, which can be a subclass of Controls.
     */
    private fun controlsClass(it: WorkoutTrackerState.Data.Controls) = it::class

    private fun mainClass(it: WorkoutTrackerState.Data.Main) = it::class

    /**
     * Used by both modes 20 and 21.
     */
    private fun negate(it: Boolean): Boolean {
        return !it
    }

    // Previous and next buttons around play/pause; stop button overlays play/pause.
    private fun exerciseButtonsConstraints(it: ConstraintSetScope): Unit = with(it) {
        // Both constraint sets create references for all seven ids so that each set states every
        // button's position and visibility.
        val musicButton = createRefFor("music_button")
        val settingsButton = createRefFor("settings_button")
        val prevExerciseButton = createRefFor("previous_exercise_button")
        val nextExerciseButton = createRefFor("next_exercise_button")
        val playPauseButton = createRefFor("play_pause_button")
        val stopStartSpacer = createRefFor("stop_start_spacer")
        val stopButton = createRefFor("stop_button")

        constrain(musicButton) {
            linkVerticallyTo(parent)
            // A bias of 1 pushes the music button to the end anchor, leaving it 24dp before the
            // previous-exercise button.
            linkTo(parent.start, prevExerciseButton.start, endMargin = 24.dp, bias = 1f)
        }
        constrain(prevExerciseButton) {
            linkVerticallyTo(parent)
            end.linkTo(playPauseButton.start, margin = 24.dp)
            visibility = Visibility.Visible
        }
        constrain(playPauseButton) {
            linkVerticallyTo(parent)
            // Centred on the parent, so play/pause is the fixed middle that previous and next hang
            // from at 24dp each.
            linkHorizontallyTo(parent)
        }
        constrain(stopStartSpacer) {
            // Gone takes the spacer out of the layout so it adds no width here.
            visibility = Visibility.Gone
        }
        constrain(stopButton) {
            linkEdgesTo(playPauseButton)
            visibility = Visibility.Invisible
        }
        constrain(nextExerciseButton) {
            linkVerticallyTo(parent)
            start.linkTo(playPauseButton.end, margin = 24.dp)
            visibility = Visibility.Visible
        }
        constrain(settingsButton) {
            // A bias of 0 keeps settings against the next button, 24dp after its end.
            linkTo(nextExerciseButton.end, parent.end, startMargin = 24.dp, bias = 0f)
            linkVerticallyTo(parent)
        }
    }

    // Play/pause, spacer and stop in one chain; previous and next buttons overlay music and settings.
    private fun stopButtonConstraints(it: ConstraintSetScope): Unit = with(it) {
        val musicButton = createRefFor("music_button")
        val settingsButton = createRefFor("settings_button")
        val prevExerciseButton = createRefFor("previous_exercise_button")
        val nextExerciseButton = createRefFor("next_exercise_button")
        val playPauseButton = createRefFor("play_pause_button")
        val stopStartSpacer = createRefFor("stop_start_spacer")
        val stopButton = createRefFor("stop_button")

        constrain(musicButton) {
            linkVerticallyTo(parent)
            // Here music hangs off play/pause, because previous is not part of the visible row in
            // this arrangement.
            linkTo(parent.start, playPauseButton.start, endMargin = 24.dp, bias = 1f)
        }
        constrain(prevExerciseButton) {
            linkEdgesTo(musicButton)
            visibility = Visibility.Invisible
        }
        constrain(playPauseButton) {
            // Only the vertical position is set here; the horizontal one comes from the chain
            // below.
            linkVerticallyTo(parent)
        }
        constrain(stopStartSpacer) {
            // The fixed 24dp width is the gap between play/pause and stop inside the chain.
            width = Dimension.value(24.dp)
            visibility = Visibility.Visible
        }
        constrain(stopButton) {
            linkVerticallyTo(parent)
            visibility = Visibility.Visible
        }
        constrain(nextExerciseButton) {
            linkEdgesTo(settingsButton)
            visibility = Visibility.Invisible
        }
        constrain(settingsButton) {
            linkVerticallyTo(parent)
            // Settings follows the stop button at 24dp, mirroring music on the other side.
            linkTo(stopButton.end, parent.end, startMargin = 24.dp, bias = 0f)
        }

        // Packed keeps play/pause, spacer and stop together as one group, so the only space
        // between them is the spacer.
        createHorizontalChain(
            playPauseButton, stopStartSpacer, stopButton,
            chainStyle = ChainStyle.Packed,
        )
    }

    private fun constrainOverlay(it: ConstrainScope): Unit = with(it) {
        // The negative margin extends the element 16dp past each edge of its parent, and
        // fillToConstraints makes it cover that whole area.
        linkEdgesWithMargin(parent, (-16).dp)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
        // Invisible keeps the element in the layout without drawing it.
        visibility = Visibility.Invisible
    }

    private fun exerciseDetailKey(it: WorkoutExerciseDetailItem): Any? {
        return it.key
    }

    private fun testItemTitle(it: String): String {
        // Only the three listed ids have titles; any other string throws IllegalStateException
        // with an empty message.
        return when (it) {
            "test_1" -> "First item"
            "test_2" -> "Second item"
            "test_3" -> "Third item"
            else -> error("")
        }
    }

    /**
     * Mode 28 reads the item's position.
     */
    private fun workoutItemPosition(it: WorkoutItem) = it.position

}
