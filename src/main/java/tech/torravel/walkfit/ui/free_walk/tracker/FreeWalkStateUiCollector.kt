/*
 * Rearranges the tracker control bar for each FreeWalkState it receives. Each handled state clones
 * the current constraints of the controls root, rewires the horizontal links between play/pause,
 * stop, settings and two spacers, applies them, then sets icons and click listeners. STARTED
 * collapses the row to play/pause, spacer, settings, with stop hidden over play/pause. PAUSED
 * spreads it to play/pause, spacer, stop, spacer, settings, with stop shown. Any other state only
 * gets the visibility-transition reset.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core_android.extention.resetVisibilityTransition
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

class FreeWalkStateUiCollector(private val fragment: FreeWalkTrackerFragment) :
    FlowCollector<FreeWalkState> {
    override suspend fun emit(value: FreeWalkState) {
        // Throws CancellationException if the collecting job is no longer active, so a cancelled
        // collection never touches the views.
        currentCoroutineContext().ensureActive()
        with(fragment.binding.controls) {
            // Runs for every state before the branch, including states the when ignores.
            resetVisibilityTransition()
            when (value) {
                FreeWalkState.STARTED -> {
                    // The cast throws ClassCastException unless the controls root is a
                    // ConstraintLayout.
                    val layout = binding.root as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    // Starting from a clone keeps every constraint that is not rewired below as it
                    // is now.
                    constraintSet.clone(layout)
                    // Pinning stop's start and end to those of play/pause puts it in the same
                    // horizontal slot, so the hidden stop takes no extra room.
                    constraintSet.connect(
                        R.id.btn_stop, ConstraintSet.START,
                        R.id.btn_play_pause, ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.btn_stop, ConstraintSet.END,
                        R.id.btn_play_pause, ConstraintSet.END
                    )
                    // Play/pause, the right spacer and settings are linked in both directions,
                    // forming a chain that skips stop and its spacer.
                    constraintSet.connect(
                        R.id.btn_play_pause, ConstraintSet.END,
                        R.id.space_play_pause_right, ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.btn_settings, ConstraintSet.START,
                        R.id.space_play_pause_right, ConstraintSet.END
                    )
                    constraintSet.connect(
                        R.id.space_play_pause_right, ConstraintSet.END,
                        R.id.btn_settings, ConstraintSet.START
                    )
                    // Hide stop
                    constraintSet.setVisibility(R.id.btn_stop, ConstraintSet.INVISIBLE)
                    // Hide stop space
                    constraintSet.setVisibility(R.id.space_stop_right, ConstraintSet.GONE)
                    // Nothing changes on screen until the edited set is applied to the layout.
                    constraintSet.applyTo(layout)

                    // With no listener, stop does nothing while the walk is started.
                    binding.btnStop.setOnClickListener(null)
                    binding.btnPlayPause.run {
                        setIconResource(R.drawable.ic_pause_24)
                        // this@with is the controls object; ControlsClickListener receives it
                        // along with a code that differs per button and state.
                        setOnClickListener(ControlsClickListener(this@with, 5))
                    }
                }
                FreeWalkState.PAUSED -> {
                    val layout = binding.root as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    // Links run both ways from the play/pause spacer through stop and its spacer
                    // to settings, so the row becomes a five-item chain.
                    constraintSet.connect(
                        R.id.btn_stop, ConstraintSet.START,
                        R.id.space_play_pause_right, ConstraintSet.END
                    )
                    constraintSet.connect(
                        R.id.space_play_pause_right, ConstraintSet.END,
                        R.id.btn_stop, ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.space_stop_right, ConstraintSet.START,
                        R.id.btn_stop, ConstraintSet.END
                    )
                    constraintSet.connect(
                        R.id.btn_stop, ConstraintSet.END,
                        R.id.space_stop_right, ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.space_stop_right, ConstraintSet.END,
                        R.id.btn_settings, ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.btn_settings, ConstraintSet.START,
                        R.id.space_stop_right, ConstraintSet.END
                    )
                    // Show stop
                    constraintSet.setVisibility(R.id.btn_stop, ConstraintSet.VISIBLE)
                    // Show stop space
                    constraintSet.setVisibility(R.id.space_stop_right, ConstraintSet.VISIBLE)
                    constraintSet.applyTo(layout)

                    binding.btnPlayPause.run {
                        setIconResource(R.drawable.ic_play_24)
                        // The same button now gets code 0 instead of 5, and stop gets code 1.
                        setOnClickListener(ControlsClickListener(this@with, 0))
                    }
                    binding.btnStop.setOnClickListener(
                        ControlsClickListener(this@with, 1)
                    )
                }
                else -> Unit
            }
        }
    }
}
