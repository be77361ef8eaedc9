/*
 * Passes each route-point list from the flow to a CameraUpdateCollector built from the map, the
 * four paddings and onReady.
 */
package tech.torravel.walkfit.ui.complete.composable

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

@Suppress("LongParameterList")
internal suspend fun Flow<List<LatLng>>.collectCameraUpdates(
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int,
    map: GoogleMap,
    onReady: () -> Unit,
    takeFirst: Boolean = false,
) {
    // With takeFirst, only the first list is collected and collection then ends; otherwise it runs
    // until the upstream flow completes or is cancelled.
    val flow = if (takeFirst) take(count = 1) else this

    val collector = CameraUpdateCollector(
        paddingLeft = paddingLeft,
        paddingTop = paddingTop,
        paddingRight = paddingRight,
        paddingBottom = paddingBottom,
        map = map,
        onReady = onReady,
    )
    flow.collect(collector = collector)
}
