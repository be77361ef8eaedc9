/*
 * Builds the workout control bar, a ConstraintLayout that inflates its own children, forwards
 * button taps to nullable callback properties and rearranges the buttons for each workout state.
 * The host assigns the callbacks, sets up sections with either setMaxProgress overload, pushes
 * progress with setSectionProgress and calls updateForState whenever the state changes. The paused
 * and running branches each clone the current constraints and rewire the same chain of buttons and
 * spacers, so each branch has to undo what the other one set. The prev button's enabled state is
 * recomputed after section setup and again on resuming.
 */
package tech.torravel.walkfit.ui.workout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.databinding.ViewWorkoutControlsBinding

class WorkoutsControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates the layout into this view at construction, so every child exists before init wires
     * the listeners.
     */
    private val binding = ViewWorkoutControlsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Callbacks are read only at tap time, so they may be assigned or replaced at any point after
     * construction; while null, a tap does nothing.
     */
    var onPrevClicked: (() -> Unit)? = null
    var onNextClicked: (() -> Unit)? = null
    var onPlayClicked: (() -> Unit)? = null
    var onPauseClicked: (() -> Unit)? = null
    var onStopClicked: (() -> Unit)? = null
    var onProgressBarClicked: (() -> Unit)? = null
    var onFinishClicked: (() -> Unit)? = null
    var onMusicClicked: (() -> Unit)? = null
    var onSettingsClicked: (() -> Unit)? = null

    /**
     * Play has no listener here: updateForState gives it pause, play or finish behaviour, so until
     * the first call a tap on play does nothing. Stop's listener set here is cleared by RUNNING
     * and set again by PAUSED.
     */
    init {
        binding.btnWorkoutControlsPrev.setOnClickListener { onPrevClicked?.invoke() }
        binding.btnWorkoutControlsNext.setOnClickListener { onNextClicked?.invoke() }
        binding.btnWorkoutControlsStop.setOnClickListener { onStopClicked?.invoke() }
        binding.progressBar.setOnClickListener { onProgressBarClicked?.invoke() }
        binding.btnMusic.setOnClickListener { onMusicClicked?.invoke() }
        binding.btnSettings.setOnClickListener { onSettingsClicked?.invoke() }
        binding.progressBar.apply {
            // A 1 ms animation makes each progress update appear effectively at once.
            setAnimationDurationMillis(1)
        }
    }

    /**
     * Clears any weights left by the other overload before applying an equal section count.
     */
    fun setMaxProgress(maxProgress: Int) {
        binding.progressBar.setSectionWeights(emptyList())
        binding.progressBar.setSectionsCount(maxProgress)
        updatePrevButton(binding)
    }

    /**
     * Unlike the Int overload, this one leaves the section count call out and passes only the
     * weights.
     */
    fun setMaxProgress(sectionWeights: List<Float>) {
        binding.progressBar.setSectionWeights(sectionWeights)
        updatePrevButton(binding)
    }

    // The previous button is only usable once the first section has been passed
    private fun updatePrevButton(binding: ViewWorkoutControlsBinding) {
        // With DEFAULT_VALUE at 0, prev is disabled on section index 0 and enabled from index 1
        // onward.
        binding.btnWorkoutControlsPrev.isEnabled = binding.progressBar.currentSectionIndex > DEFAULT_VALUE
    }

    /**
     * The delayed transition starts before any change, so the visibility, icon and constraint
     * updates below animate. States outside the three branches start the transition and change
     * nothing.
     */
    fun updateForState(state: WorkoutState) = with(binding) {
        this@WorkoutsControlsView.beginDelayedTransition()
        when (state) {
            WorkoutState.EXERCISES_FINISHED -> {
                btnWorkoutControlsPrev.visibility = View.GONE
                btnWorkoutControlsNext.visibility = View.GONE
                btnWorkoutControlsStop.visibility = View.GONE
                btnMusic.visibility = View.GONE
                btnSettings.visibility = View.GONE
                viewProgress.visibility = View.GONE

                // The play button turns into the full-width finish button
                btnWorkoutControlsPlay.setIcon(null)
                btnWorkoutControlsPlay.setText(R.string.workout_controls_finish)
                btnWorkoutControlsPlay.setOnClickListener { onFinishClicked?.invoke() }
                // The cast holds because the button is a direct child of this ConstraintLayout.
                val layoutParams = btnWorkoutControlsPlay.layoutParams as LayoutParams

                val finishIconPadding = btnWorkoutControlsPlay.resources.getDimensionPixelSize(R.dimen.space_24)
                val finishIconLeftRightMargin = btnWorkoutControlsPlay.resources.getDimensionPixelSize(R.dimen.space_16)
                // Height is the control button size plus the spacing above and below the button
                // row, minus the finish button's own top and bottom margins. For example, with
                // sizes 56, 20 and 24 that is 56 + 40 - 48 = 48, and 48 plus margins of 24 + 24
                // gives 96, the same total height as the row.
                val finishIconBottomMargin =
                    btnWorkoutControlsPlay.resources.getDimensionPixelSize(R.dimen.workout_control_btn_size) +
                            2 * btnWorkoutControlsPlay.resources.getDimensionPixelSize(R.dimen.space_20) - 2 * finishIconPadding

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = finishIconBottomMargin

                layoutParams.marginStart = finishIconLeftRightMargin
                layoutParams.topMargin = finishIconPadding

                layoutParams.marginEnd = finishIconLeftRightMargin
                layoutParams.bottomMargin = finishIconPadding

                btnWorkoutControlsPlay.layoutParams = layoutParams
            }

            // Pause layout: prev and the progress bar are hidden, next is hidden, and stop appears
            // between play and settings. Every link is set in both directions, so the chain stays
            // intact on both sides.
            WorkoutState.PAUSED -> {
                val layout = root as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                constraintSet.setVisibility(R.id.btn_workout_controls_prev, View.GONE)
                constraintSet.setVisibility(R.id.space_prev_left, View.GONE)
                constraintSet.setVisibility(R.id.progress_bar, View.GONE)
                // With prev gone, music is linked straight to the spacer left of play, in both
                // directions.
                constraintSet.connect(
                    R.id.space_play_pause_left,
                    ConstraintSet.START,
                    R.id.btn_music,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    R.id.btn_music,
                    ConstraintSet.END,
                    R.id.space_play_pause_left,
                    ConstraintSet.START
                )
                // Stop and its right spacer are made visible and put into the chain between play's
                // right spacer and settings.
                constraintSet.setVisibility(R.id.btn_workout_controls_stop, View.VISIBLE)
                constraintSet.setVisibility(R.id.space_stop_right, View.VISIBLE)
                constraintSet.connect(
                    R.id.btn_workout_controls_stop,
                    ConstraintSet.START,
                    R.id.space_play_pause_right,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    R.id.space_play_pause_right,
                    ConstraintSet.END,
                    R.id.btn_workout_controls_stop,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    R.id.btn_workout_controls_stop,
                    ConstraintSet.END,
                    R.id.space_stop_right,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    R.id.space_stop_right,
                    ConstraintSet.START,
                    R.id.btn_workout_controls_stop,
                    ConstraintSet.END
                )
                // With next gone, stop's right spacer is linked to settings, which closes the
                // chain.
                constraintSet.setVisibility(R.id.btn_workout_controls_next, View.GONE)
                constraintSet.setVisibility(R.id.space_next_right, View.GONE)
                constraintSet.connect(
                    R.id.space_stop_right,
                    ConstraintSet.END,
                    R.id.btn_settings,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    R.id.btn_settings,
                    ConstraintSet.START,
                    R.id.space_stop_right,
                    ConstraintSet.END
                )
                // Commits the rewired constraints; the transition started above animates the
                // change.
                constraintSet.applyTo(layout)

                btnWorkoutControlsPlay.setIconResource(R.drawable.ic_play_24)

                btnWorkoutControlsPlay.setOnClickListener { onPlayClicked?.invoke() }

                // Sets stop's listener again because the RUNNING branch removed it.
                btnWorkoutControlsStop.setOnClickListener { onStopClicked?.invoke() }
            }

            // Running layout: prev and next go back into the chain. Stop becomes INVISIBLE and is
            // pinned to play's start and end, so it sits over play without taking a slot in the
            // chain.
            WorkoutState.RUNNING -> {
                val layout = root as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                constraintSet.setVisibility(R.id.progress_bar, View.VISIBLE)
                constraintSet.setVisibility(R.id.space_prev_left, View.VISIBLE)
                constraintSet.setVisibility(R.id.btn_workout_controls_prev, View.VISIBLE)
                constraintSet.connect(R.id.btn_music, ConstraintSet.END, R.id.space_prev_left, ConstraintSet.START)
                constraintSet.connect(R.id.space_play_pause_left, ConstraintSet.START, R.id.btn_workout_controls_prev, ConstraintSet.END)
                constraintSet.connect(R.id.btn_workout_controls_prev, ConstraintSet.END, R.id.space_play_pause_left, ConstraintSet.START)
                constraintSet.setVisibility(R.id.btn_workout_controls_stop, View.INVISIBLE)
                // Stop's spacer is GONE, so it takes no space while stop sits over play.
                constraintSet.setVisibility(R.id.space_stop_right, View.GONE)
                constraintSet.connect(R.id.btn_workout_controls_stop, ConstraintSet.START, R.id.btn_workout_controls_play, ConstraintSet.START)
                constraintSet.connect(R.id.btn_workout_controls_stop, ConstraintSet.END, R.id.btn_workout_controls_play, ConstraintSet.END)
                constraintSet.setVisibility(R.id.btn_workout_controls_next, View.VISIBLE)
                constraintSet.setVisibility(R.id.space_next_right, View.VISIBLE)
                constraintSet.connect(R.id.space_play_pause_right, ConstraintSet.END, R.id.btn_workout_controls_next, ConstraintSet.START)
                constraintSet.connect(R.id.btn_workout_controls_next, ConstraintSet.START, R.id.space_play_pause_right, ConstraintSet.END)
                constraintSet.connect(R.id.btn_settings, ConstraintSet.START, R.id.space_next_right, ConstraintSet.END)
                constraintSet.applyTo(layout)

                // Stop is invisible in this state, so its click callback is removed until PAUSED
                // sets it again.
                btnWorkoutControlsStop.setOnClickListener(null)

                btnWorkoutControlsPlay.setIconResource(R.drawable.ic_pause_24)

                btnWorkoutControlsPlay.setOnClickListener { onPauseClicked?.invoke() }

                // The constraint set has just made prev visible, so its enabled state is
                // recomputed from the current section index.
                updatePrevButton(binding)
            }

            else -> {}
        }
    }

    /**
     * Passes the value straight to the progress bar; the annotation declares no bounds, so any
     * range check is the progress bar's own.
     */
    fun setSectionProgress(@FloatRange progress: Float) {
        binding.progressBar.setSectionProgress(progress)
    }

    fun setTitle(title: String) {
        binding.tvWorkoutControlsTitle.text = title
    }

    /**
     * DEFAULT_VALUE is the first section index that updatePrevButton compares against.
     */
    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
