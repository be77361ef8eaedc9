/*
 * Shows a bar of walk-tracker buttons and passes stop, music and settings taps to callbacks that
 * the owner assigns. Each listener reads its callback property when the tap happens, so callbacks
 * can be set or replaced at any time after construction.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tech.torravel.walkfit.databinding.ViewFreeWalkTrackerControllersBinding

class FreeWalkTrackerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Passing this view as the parent attaches the inflated layout's children directly into this
     * ConstraintLayout.
     */
    private val binding = ViewFreeWalkTrackerControllersBinding.inflate(LayoutInflater.from(context), this)

    var onPlayClicked: (() -> Unit)? = null
    var onPauseClicked: (() -> Unit)? = null
    var onStopClicked: (() -> Unit)? = null
    var onMusicClicked: (() -> Unit)? = null
    var onSettingsClicked: (() -> Unit)? = null

    /**
     * A tap does nothing while its callback is still null.
     */
    init {
        binding.btnStop.setOnClickListener {
            onStopClicked?.invoke()
        }
        binding.btnMusic.setOnClickListener {
            onMusicClicked?.invoke()
        }
        binding.btnSettings.setOnClickListener {
            onSettingsClicked?.invoke()
        }
    }

}
