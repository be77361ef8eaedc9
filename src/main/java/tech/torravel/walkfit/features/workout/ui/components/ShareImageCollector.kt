/*
 * Starts, for a given view, a coroutine that waits for map snapshot events and sends a bitmap of
 * that view to the current image callback.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects map snapshots and passes the rendered view on as the share image.
 */
class ShareImageCollector(
    val mapState: CompleteMapState,
    val coroutineScope: CoroutineScope,
    val onImageReady: MutableState<(Bitmap) -> Unit>,
) : (ComposeView) -> Unit {
    /**
     * Each call starts a new collector, so calling it twice for a view sends every event twice.
     */
    override fun invoke(view: ComposeView) {
        val snapshotEvents = (mapState as CompleteMapStateImpl).snapshotEvents
        coroutineScope.launch(EmptyCoroutineContext) {
            snapshotEvents.collect {
                // The event's payload is ignored; the bitmap is of the whole view, the view must
                // already be laid out, and the callback is read again at each event.
                onImageReady.value(view.drawToBitmap())
            }
        }
    }
}
