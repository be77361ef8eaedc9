/*
 * Builds a ComposeView that shows the activity summary with its map for sharing, using the
 * activity, units and completion flag given at construction.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import tech.torravel.fitapps_compose_core.utils.createComposeView
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity

/**
 * Creates the view that is rendered into the shared image.
 */
class ShareImageViewFactory(
    val activity: HistoryActivity,
    val units: Units,
    val showComplete: Boolean,
) : (Context) -> ComposeView {
    override fun invoke(context: Context): ComposeView = createComposeView(context) {
        // The factory's own Context is passed to the content as well, so both the view and its
        // content use the same one.
        PrepareImageWithMapToShareContent(
            activity = activity,
            units = units,
            showComplete = showComplete,
            context = context
        )
    }
}
