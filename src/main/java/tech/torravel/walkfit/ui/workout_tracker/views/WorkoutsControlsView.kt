/*
 * Hosts the workout control buttons and a section progress bar, and turns taps into optional
 * callbacks that the caller sets. Each button gets a ControlsClickListener whose index picks the
 * callback, so changing a listener's index changes what that button fires. updateForState
 * rearranges the buttons with a ConstraintSet for running and paused workouts, and turns the
 * second button into a wide finish button when the exercises end, rebinding the second and fourth
 * buttons' listeners each time. The section setters forward values to the progress bar, and the
 * previous-section button stays enabled only after the first section.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.databinding.ViewWorkoutControlsBinding

internal class WorkoutsControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewWorkoutControlsBinding.inflate(LayoutInflater.from(getContext()), this)
    /**
     * Every callback is optional, and a tap whose callback is unset does nothing.
     */
    var onPrevClicked: (() -> Unit)? = null
    var onNextClicked: (() -> Unit)? = null
    var onPlayClicked: (() -> Unit)? = null
    var onPauseClicked: (() -> Unit)? = null
    var onStopClicked: (() -> Unit)? = null
    var onProgressBarClicked: (() -> Unit)? = null
    var onFinishClicked: (() -> Unit)? = null

    init {
        // The previous, next, stop and progress taps are bound once here. The second button gets
        // its listener only from updateForState, which also replaces or removes the fourth
        // button's listener.
        binding.thirdButton.setOnClickListener(ControlsClickListener(this, 1))
        binding.firstButton.setOnClickListener(ControlsClickListener(this, 2))
        binding.fourthButton.setOnClickListener(ControlsClickListener(this, 3))
        binding.sectionProgress.setOnClickListener(ControlsClickListener(this, 4))
        binding.sectionProgress.animationDurationMillis = 10L
    }

    fun setMaxProgress(sectionsCount: Int) = binding.run {
        // The weights are cleared before the count is set, and both overloads then re-check the
        // previous button.
        sectionProgress.sectionWeights = emptyList()
        sectionProgress.sectionsCount = sectionsCount
        updatePrevButton()
    }

    fun setMaxProgress(sectionWeights: List<Float>) = binding.run {
        sectionProgress.sectionWeights = sectionWeights
        updatePrevButton()
    }

    private fun ViewWorkoutControlsBinding.updatePrevButton() {
        // The button is enabled only past the first section: index 0 disables it, and 1 or more
        // enables it.
        thirdButton.isEnabled = sectionProgress.currentSectionIndex > 0
    }

    fun updateForState(state: WorkoutState) = binding.run {
        this@WorkoutsControlsView.beginDelayedTransition()

        when (state) {
            WorkoutState.RUNNING -> {
                // The set is cloned from the current layout so untouched constraints survive, then
                // edited and applied back.
                ConstraintSet().run {
                    clone(root as ConstraintLayout)
                    setVisibility(R.id.sectionProgressWrapper, View.GONE)

                    // In the running state, previous and next sit on either side of the second
                    // button. The stop button stays invisible, centred on the second button with
                    // space3 gone, and its click listener is removed.
                    setVisibility(R.id.thirdButton, View.VISIBLE)
                    connect(R.id.space1, ConstraintSet.START, R.id.thirdButton, ConstraintSet.END)
                    connect(R.id.thirdButton, ConstraintSet.END, R.id.space1, ConstraintSet.START)

                    setVisibility(R.id.fourthButton, View.INVISIBLE)
                    setVisibility(R.id.space3, View.GONE)
                    connect(R.id.fourthButton, ConstraintSet.START, R.id.secondButton, ConstraintSet.START)
                    connect(R.id.fourthButton, ConstraintSet.END, R.id.secondButton, ConstraintSet.END)

                    setVisibility(R.id.firstButton, View.VISIBLE)
                    connect(R.id.space2, ConstraintSet.END, R.id.firstButton, ConstraintSet.START)
                    connect(R.id.firstButton, ConstraintSet.START, R.id.space2, ConstraintSet.END)

                    applyTo(root as ConstraintLayout)
                }

                fourthButton.setOnClickListener(null)
                // The second button becomes pause (index 0).
                secondButton.apply {
                    setIconResource(R.drawable.ic_pause_control)
                    setOnClickListener(ControlsClickListener(this@WorkoutsControlsView, 0))
                }
                updatePrevButton()
            }
            WorkoutState.PAUSED -> {
                ConstraintSet().run {
                    clone(root as ConstraintLayout)
                    // In the paused state, previous, next and the progress wrapper are hidden. The
                    // stop button sits between space2 and space3, with space1 pinned to the
                    // parent's start and space3 to the parent's end.
                    setVisibility(R.id.thirdButton, View.GONE)
                    setVisibility(R.id.sectionProgressWrapper, View.GONE)
                    connect(R.id.space1, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                    setVisibility(R.id.fourthButton, View.VISIBLE)
                    setVisibility(R.id.space3, View.VISIBLE)
                    connect(R.id.fourthButton, ConstraintSet.START, R.id.space2, ConstraintSet.END)
                    connect(R.id.space2, ConstraintSet.END, R.id.fourthButton, ConstraintSet.START)
                    connect(R.id.fourthButton, ConstraintSet.END, R.id.space3, ConstraintSet.START)
                    connect(R.id.space3, ConstraintSet.START, R.id.fourthButton, ConstraintSet.END)

                    setVisibility(R.id.firstButton, View.GONE)
                    connect(R.id.space3, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    applyTo(root as ConstraintLayout)
                }

                // The second button now resumes (index 5) and the fourth button stops (index 6),
                // which calls the same callback as index 3.
                secondButton.setIconResource(R.drawable.ic_play_control)
                secondButton.setOnClickListener(ControlsClickListener(this@WorkoutsControlsView, 5))
                fourthButton.setOnClickListener(ControlsClickListener(this@WorkoutsControlsView, 6))
            }
            WorkoutState.EXERCISES_FINISHED -> {
                // The finished state changes the views directly instead of using a constraint set,
                // hiding the three side buttons and the progress bar.
                thirdButton.isVisible = false
                firstButton.isVisible = false
                fourthButton.isVisible = false

                progressBar.isVisible = false

                // The second button fills the width, and its height plus its two tiny margins
                // equals two small controls and one large one. Example: small 48, large 64 and
                // tiny 4 give 96 + 64 - 8 = 152 pixels, or 160 including the margins.
                secondButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = resources.getDimensionPixelSize(R.dimen.margin_small)
                    marginEnd = resources.getDimensionPixelSize(R.dimen.margin_small)
                    topMargin = resources.getDimensionPixelSize(R.dimen.margin_ultra_tiny)
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_ultra_tiny)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = resources.getDimensionPixelSize(R.dimen.size_workout_control_small) * 2 +
                        resources.getDimensionPixelSize(R.dimen.size_workout_control_large) -
                        resources.getDimensionPixelSize(R.dimen.margin_ultra_tiny) * 2
                }

                // The icon is removed and the finish text is shown; index 7 falls through to the
                // finish callback.
                secondButton.icon = null
                secondButton.setText(R.string.finish_workout_btn)

                secondButton.setOnClickListener(ControlsClickListener(this@WorkoutsControlsView, 7))
            }
            else -> Unit
        }
    }

    /**
     * This only forwards the value and does not re-check the previous button. That check happens
     * only in setMaxProgress and when entering the running state.
     */
    fun setSectionProgress(@FloatRange sectionProgress: Float) = binding.run {
        this.sectionProgress.sectionProgress = sectionProgress
    }

    fun setTitle(title: String) {
        binding.statusText.text = title
    }
}
