/*
 * Turns a Compose state holding GPS routes (a list of GpsData segments) into map data: camera
 * bounds or a single marker, plus polylines colored by speed. A snapshotFlow over that state feeds
 * two collectors. The init block sets zoomLevel and isLoading on the main thread. The
 * polylineOptions flow first updates the camera or marker, then builds polylines on
 * Dispatchers.Default. Because polylineOptions is cold, the camera and marker updates run only
 * while something collects it. Two SharedFlows relay snapshot requests and the resulting bitmaps,
 * each emission launched in the given scope.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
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
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.extention.emitValue
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.utils.MutableLatLngBounds
import tech.torravel.walkfit.models.history.activities.GpsData

@Stable
internal class CompleteMapStateImpl(
    private val scope: CoroutineScope,
    private val context: Context,
    gpsRoutesState: State<PersistentList<PersistentList<GpsData>>?>,
) : CompleteMapState {

    /**
     * Non-null only when some route has more than one point; otherwise updateCamera may set
     * markerOptions instead.
     */
    private val mutableCameraBounds = MutableStateFlow<LatLngBounds?>(value = null)
    val cameraBounds: StateFlow<LatLngBounds?> = mutableCameraBounds.asStateFlow()

    /**
     * Set only when no route has two or more points, marking the last point of the last route.
     */
    private val mutableMarkerOptions = MutableStateFlow<MarkerOptions?>(value = null)
    val markerOptions: StateFlow<MarkerOptions?> = mutableMarkerOptions.asStateFlow()

    /**
     * Holds the total number of points across all routes, or 0 while the routes are null.
     */
    override var zoomLevel: Int by mutableIntStateOf(value = 0)
        private set

    /**
     * True whenever the routes value is non-null, as set by the init collector.
     */
    var isLoading: Boolean by mutableStateOf(value = false)
        private set

    /**
     * Each collector gets its own snapshotFlow, which emits when gpsRoutesState.value changes to a
     * value not equal to the previous one.
     */
    private val gpsRoutes: Flow<PersistentList<PersistentList<GpsData>>?> =
        snapshotFlow { gpsRoutesState.value }

    /**
     * onEach runs before filter, so the camera or marker is updated even when every route has a
     * single point, but polylines are built only if some route has at least two points.
     */
    val polylineOptions: Flow<List<PolylineOptions>> = gpsRoutes
        .filterNotNull()
        .onEach { updateCamera(routes = it) }
        .filter { routes -> routes.any { route -> route.size > 1 } }
        .map { routes ->
            supervisorScope {
                // -1f marks "not set yet", so the first point seeds both the minimum and the
                // maximum.
                var maxSpeed = -1f
                var minSpeed = -1f

                routes.forEach { route ->
                    route.forEach { data ->
                        if (data.speed > maxSpeed || maxSpeed == -1f) {
                            maxSpeed = data.speed
                        }
                        if (data.speed < minSpeed || minSpeed == -1f) {
                            minSpeed = data.speed
                        }
                    }
                }

                // One cap icon is loaded per emission and shared by the start and end of every
                // polyline.
                val startEndCap = CustomCap(createCapIcon())
                // Five equal speed bands between the slowest and fastest point, one color each
                val delta = (maxSpeed - minSpeed) / 5f
                // Example: speeds from 2 to 7 give delta 1 and thresholds 3, 4, 5, 6, so a speed
                // of 4.5 gets colors[2]. If all speeds are equal, delta is 0 and every point gets
                // colors[0].
                val t1 = minSpeed + delta
                val t2 = t1 + delta
                val t3 = t2 + delta
                val t4 = t3 + delta
                val colors = listOf(
                    Color.parseColor("#53BC84"),
                    Color.parseColor("#EDDE57"),
                    Color.parseColor("#FFC045"),
                    Color.parseColor("#EE9848"),
                    Color.parseColor("#DC4B4B"),
                )

                // Each route is built in its own async under supervisorScope, and awaitAll returns
                // the results in route order. Routes with a single point still yield a polyline
                // without spans.
                routes.map { route ->
                    async {
                        val polylineOptions = PolylineOptions()
                            .width(4f.dpToPx())
                            .jointType(JointType.ROUND)
                            .startCap(startEndCap)
                            .endCap(startEndCap)
                        var previousColor = -1
                        route.forEach { data ->
                            polylineOptions.add(data.latLng)
                            val color = when {
                                data.speed <= t1 -> colors[0]
                                data.speed <= t2 -> colors[1]
                                data.speed <= t3 -> colors[2]
                                data.speed <= t4 -> colors[3]
                                else -> colors[4]
                            }
                            // Spans start at the second point, so a route of n points gets n-1
                            // gradient spans, each blending from the previous point's color to the
                            // current one.
                            if (previousColor != -1) {
                                polylineOptions.addSpan(
                                    StyleSpan(
                                        StrokeStyle.gradientBuilder(previousColor, color).build(),
                                    )
                                )
                            }
                            previousColor = color
                        }
                        polylineOptions
                    }
                }.awaitAll()
            }
        }
        .flowOn(context = Dispatchers.Default)

    private val captureRequests = MutableSharedFlow<Unit>()
    val captureEvents: SharedFlow<Unit> = captureRequests.asSharedFlow()

    /**
     * Emits in a launched coroutine so the caller never suspends. The flow has no replay, so only
     * collectors active at emission time see the request.
     */
    fun captureMapSnapshot() {
        scope.launch {
            captureRequests.emitValue(Unit)
        }
    }

    private val snapshotBitmaps = MutableSharedFlow<Bitmap?>()
    val snapshotEvents: SharedFlow<Bitmap?> = snapshotBitmaps.asSharedFlow()

    /**
     * A null bitmap is forwarded unchanged to snapshotEvents collectors.
     */
    fun provideMapSnapshot(bitmap: Bitmap?) {
        scope.launch {
            snapshotBitmaps.emitValue(bitmap)
        }
    }

    init {
        scope.launch(context = Dispatchers.Main) {
            gpsRoutes.collect {
                // Stops applying route updates once the scope has been cancelled.
                coroutineContext.ensureActive()
                zoomLevel = it?.sumOf { route -> route.size } ?: 0
                isLoading = it != null
            }
        }
    }

    /**
     * Fits bounds over every point of routes with more than one point. If any exist, it clears the
     * marker and publishes the bounds. Otherwise it places a marker at the last known point, or
     * clears both values when there is no point at all.
     */
    private suspend fun updateCamera(routes: PersistentList<PersistentList<GpsData>>) {
        var bounds: MutableLatLngBounds? = null

        routes.filter { it.size > 1 }.forEach { route ->
            route.forEach {
                val current = bounds
                if (current != null) {
                    current.extend(it.latLng)
                } else {
                    bounds = MutableLatLngBounds.fromLatLng(it.latLng)
                }
            }
        }

        if (bounds != null) {
            mutableMarkerOptions.value = null
            mutableCameraBounds.value = bounds?.let {
                LatLngBounds(
                    LatLng(it.minLat, it.minLng),
                    LatLng(it.maxLat, it.maxLng)
                )
            }
        } else {
            // Example: routes [[A]] put the marker at A with null bounds, while [] or [[]] leave
            // both the marker and the bounds null.
            val lastRoute = routes.lastOrNull()
            if (lastRoute == null) {
                mutableMarkerOptions.value = null
                mutableCameraBounds.value = null
                return
            }
            val lastGpsData = lastRoute.lastOrNull()
            if (lastGpsData == null) {
                mutableMarkerOptions.value = null
                mutableCameraBounds.value = null
                return
            }

            mutableMarkerOptions.value = MarkerOptions().apply {
                icon(createCapIcon())
                position(lastGpsData.latLng)
                anchor(0.5f, 0.5f)
            }

            mutableCameraBounds.value = null
        }
    }

    /**
     * Renders the ic_map_cap drawable into a 16dp square bitmap on Dispatchers.IO. It is called
     * once per polyline emission and once per marker update.
     */
    private suspend fun createCapIcon(): BitmapDescriptor =
        withContext(context = Dispatchers.IO) {
            BitmapDescriptorFactory.fromBitmap(
                context.resources.getDrawable(R.drawable.ic_map_cap, null)!!.toBitmap(
                    width = 16f.dpToPx().toInt(),
                    height = 16f.dpToPx().toInt(),
                )
            )
        }
}
