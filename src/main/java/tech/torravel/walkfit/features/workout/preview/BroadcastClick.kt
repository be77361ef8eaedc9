/*
 * Logs the broadcasting click event, then starts casting from the given context through the view
 * model's cast helper.
 */
package tech.torravel.walkfit.features.workout.preview

import android.content.Context

internal class BroadcastClick(
    private val viewModel: WorkoutPreviewViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.analyticsTracker.trackEvent("workout_preview__broadcasting__click")

        viewModel.chromeCastHelper.startCasting(context)
    }

}
