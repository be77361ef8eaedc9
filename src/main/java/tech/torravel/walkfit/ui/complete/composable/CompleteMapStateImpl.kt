/*
 * Turns a Compose state holding a list of route segments (each a list of GPS points) into map
 * display data for a completed activity. A snapshot flow of that state feeds three consumers:
 * camera bounds or a single start marker, polylines coloured by speed, and a collector on the main
 * thread that keeps the point count and the loaded flag current. Snapshot capture is a two-step
 * relay through shared flows. The map side collects `snapshotRequests`, takes a picture, and hands
 * the bitmap back through `provideMapSnapshot`, which publishes it on `snapshotImages`.
 */
package tech.torravel.walkfit.ui.complete.composable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.domain.model.MutableLatLngBounds
import tech.torravel.walkfit.models.history.activities.GpsData

/**
 * All background work runs in the supplied `coroutineScope`. `polylineOptions` is a cold flow, so
 * each collector of `getPolylineUpdates` recomputes min/max speeds and polylines on its own.
 */
@Stable
internal class CompleteMapStateImpl(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    state: MutableState<PersistentList<PersistentList<GpsData>>?>,
) : CompleteMapState {
    /**
     * Null when no segment has more than one point. In that case the camera is driven by
     * `markerOptions`, or by nothing at all.
     */
    private val boundsFlow = MutableStateFlow<LatLngBounds?>(null)
    override val bounds: StateFlow<LatLngBounds?> = boundsFlow.asStateFlow()

    /**
     * Non-null only when no segment has two or more points and the first segment has a first
     * point.
     */
    private val markerOptionsFlow = MutableStateFlow<MarkerOptions?>(null)
    override val markerOptions: StateFlow<MarkerOptions?> = markerOptionsFlow.asStateFlow()

    /**
     * Counts every point, including those in single-point segments. It is exposed through
     * `zoomLevel()`.
     */
    private val pointCount = mutableStateOf(0)
    private val isLoaded = mutableStateOf(false)

    /**
     * Emits whenever `state.value` changes in a snapshot, including null. Equal consecutive values
     * are not re-emitted.
     */
    private val gpsRoutesFlow = snapshotFlow { state.value }

    /**
     * `updateCamera` runs for every non-null value before the filter. Routes made only of
     * single-point segments therefore still get a marker, even though they never produce
     * polylines.
     */
    private val polylineOptions = gpsRoutesFlow
        .filterNotNull()
        .onEach(::updateCamera)
        .filter { routes -> routes.any { points -> points.size > 1 } }
        .map { routes ->
            supervisorScope {
                // Calculate the minimum and maximum speeds
                var min = -1f
                // The -1 sentinel marks "not yet set". Min and max cover every point of every
                // segment, including single-point ones.
                var max = -1f
                routes.forEach { points ->
                    points.forEach { point ->
                        max = if (point.speed > max || max == -1f) {
                            point.speed
                        } else {
                            max
                        }
                        min = if (point.speed < min || min == -1f) {
                            point.speed
                        } else {
                            min
                        }
                    }
                }

                // Prepare the cap for polylines
                val cap = CustomCap(createCapIcon())

                // Define the speed steps for the colors
                val step = (max - min) / 5
                // Splits the speed range into five equal bands. For example, speeds 2, 6 and 10
                // give a step of 1.6 and thresholds 3.6, 5.2, 6.8 and 8.4, so speed 6 maps to
                // `colors[2]`. If all speeds are equal, the step is 0 and every point takes
                // `colors[0]`.
                val firstStep = min + step
                val secondStep = firstStep + step
                val thirdStep = secondStep + step
                val fourthStep = thirdStep + step

                // List of colors
                val colors = listOf(
                    Color.parseColor("#53BC84"),
                    Color.parseColor("#EDDE57"),
                    Color.parseColor("#FFC045"),
                    Color.parseColor("#EE9848"),
                    Color.parseColor("#DC4B4B")
                )

                // Create polylines
                routes.map { points ->
                    async {
                        // Each segment is built in its own async child on `Dispatchers.Default`.
                        // `awaitAll` returns the polylines in the same order as `routes`.
                        PolylineOptions().also { polyline ->
                            polyline.width(4f.dpToPx())
                            polyline.jointType(JointType.ROUND)
                            polyline.startCap(cap)
                            polyline.endCap(cap)
                            // A segment of N points gets N-1 spans, one per line piece. Each span
                            // is a gradient from the previous point's colour to the current one,
                            // and the first point adds no span.
                            var lastColor = -1
                            points.forEach { point ->
                                polyline.add(point.latLng)
                                val currentColor = when {
                                    point.speed <= firstStep -> colors[0]
                                    point.speed <= secondStep -> colors[1]
                                    point.speed <= thirdStep -> colors[2]
                                    point.speed <= fourthStep -> colors[3]
                                    else -> colors[4]
                                }
                                if (lastColor != -1) {
                                    val style = StrokeStyle.gradientBuilder(lastColor, currentColor).build()
                                    polyline.addSpan(StyleSpan(style))
                                }
                                lastColor = currentColor
                            }
                        }
                    }
                }.awaitAll()
            }
        }
        .flowOn(Dispatchers.Default)

    /**
     * With no replay or buffer, an emission made while nobody collects is lost.
     */
    private val snapshotRequestsImpl = MutableSharedFlow<Unit>(replay = 0)
    override val snapshotRequests: SharedFlow<Unit> = snapshotRequestsImpl.asSharedFlow()

    private val snapshotImagesImpl = MutableSharedFlow<Bitmap>(replay = 0)
    override val snapshotImages: SharedFlow<Bitmap> = snapshotImagesImpl.asSharedFlow()

    /**
     * Runs on Main because the collector writes `mutableStateOf` values read during composition. A
     * null value resets the count to 0 and marks the state as not loaded.
     */
    init {
        coroutineScope.launch(Dispatchers.Main) {
            gpsRoutesFlow.collect { routes ->
                ensureActive()
                pointCount.value = routes?.sumOf { it.size } ?: 0
                isLoaded.value = routes != null
            }
        }
    }

    override fun getPolylineUpdates(): Flow<List<PolylineOptions>> = polylineOptions
    override fun isReady(): Boolean = isLoaded.value
    override fun zoomLevel(): Int = pointCount.value
    /**
     * Launches the emission so the caller returns immediately. The map collector is expected to
     * answer by calling `provideMapSnapshot`.
     */
    override fun captureMapSnapshot() {
        coroutineScope.launch { snapshotRequestsImpl.emit(Unit) }
    }

    /**
     * Emits the bitmap from a new coroutine, so this call returns before any collector receives
     * it.
     */
    override fun provideMapSnapshot(image: Bitmap) {
        coroutineScope.launch { snapshotImagesImpl.emit(image) }
    }

    /**
     * Folds the points of multi-point segments into bounds: the first point creates them and later
     * points extend them. When bounds exist, the marker is cleared. Otherwise only the first point
     * of the first segment is considered for a marker. If that segment is empty, both flows are
     * cleared even when later segments have points.
     */
    private suspend fun updateCamera(routes: PersistentList<PersistentList<GpsData>>) {
        routes
            .filter { points -> points.size > 1 }
            .flatten()
            .fold(initial = null as MutableLatLngBounds?) { acc, next ->
                acc?.also { it.include(next.latLng) } ?: MutableLatLngBounds.of(next.latLng)
            }
            ?.also { latLngBounds ->
                markerOptionsFlow.value = null
                boundsFlow.value = LatLngBounds(
                    /* southwest = */ LatLng(latLngBounds.minLat, latLngBounds.minLng),
                    /* northeast = */ LatLng(latLngBounds.maxLat, latLngBounds.maxLng),
                )
            }
            ?: run {
                val point = routes.firstOrNull()?.firstOrNull()
                    ?: run {
                        markerOptionsFlow.value = null
                        boundsFlow.value = null
                        return
                    }
                markerOptionsFlow.value = MarkerOptions()
                    .icon(createCapIcon())
                    .position(point.latLng)
                    .flat(true)

                boundsFlow.value = null
            }
    }

    /**
     * Decodes the drawable on IO and scales it to a 16dp square. The `!!` throws if the resource
     * cannot be loaded. Each call creates a new bitmap, for the cap and for the marker alike.
     */
    private suspend fun createCapIcon(): BitmapDescriptor {
        return withContext(Dispatchers.IO) {
            BitmapDescriptorFactory.fromBitmap(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_start_point_complete_screen_16,
                    null
                )!!.toBitmap(
                    width = 16f.dpToPx().toInt(),
                    height = 16f.dpToPx().toInt(),
                )
            )
        }
    }
}
