/*
 * Routes view clicks by a fixed click id: id 0 asks the view model to update audio guidance, and
 * any other id logs an analytics event and opens the audio guidances bottom sheet.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.view.View

import androidx.navigation.fragment.findNavController

import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

internal class WorkoutTrackerClickListener(
    private val fragment: WorkoutTrackerFragment,
    private val clickId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (clickId) {
            0 -> fragment.viewModel.updateAudioGuidanceEnabled()
            else -> {
                fragment.analyticsTracker.trackEventWithParams("tracker__music__click")
                fragment.findNavController().navigateIfExists(R.id.audioGuidancesBottomSheet)
            }
        }
    }
}
