/*
 * Moves a GoogleMap camera so each emitted LatLngBounds fits the view, then calls onComplete, for
 * use as the collector of a bounds flow.
 */
package tech.torravel.walkfit.ui.complete.composable

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

private class CameraBoundsCollector(
    private val width: Int,
    private val horizontalPadding: Int,
    private val height: Int,
    private val verticalPadding: Int,
    private val map: GoogleMap,
    private val onComplete: () -> Unit
) : FlowCollector<LatLngBounds> {
    override suspend fun emit(value: LatLngBounds) {
        currentCoroutineContext().ensureActive()
        // The fit area is the view minus padding on both sides: a width of 1080 with
        // horizontalPadding 40 gives 1000. The last argument is 0 because the padding is already
        // taken off.
        val update = CameraUpdateFactory.newLatLngBounds(
            value,
            (width - horizontalPadding * 2),
            (height - verticalPadding * 2),
            0
        )
        // A failed camera move is logged rather than thrown, and onComplete still runs.
        try {
            map.moveCamera(update)
        } catch (e: Exception) {
            GlobalExceptionLogger.logException(e)
        }
        onComplete()
    }
}
