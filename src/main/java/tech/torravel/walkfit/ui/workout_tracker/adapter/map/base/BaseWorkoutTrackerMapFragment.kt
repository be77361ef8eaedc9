/*
 * Hosts a MapView for a workout tracker screen that shows either recorded routes or a prompt to
 * turn on GPS or grant location permission. onResume picks which of the two is visible, sends an
 * analytics event about that choice and, when the map is shown, calls setUpMap. setUpMap
 * configures the map, centres it on the last known location when nothing is drawn yet, and
 * collects viewModel.locations. Each emission redraws the routes through addRoutes and fits the
 * camera to them through moveToRoute. The polylines list and currentLocationMarker are shared by
 * these coroutines, and the fragment's lifecycle callbacks are forwarded to the MapView.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ktx.awaitMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.extention.doOnAttachAnimated
import tech.torravel.fitapps_core_android.extention.getColorFromAttr
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.utils.MutableLatLngBounds
import tech.torravel.walkfit.core.extensions.launchAndCollect
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.hasLocationPermissions
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerMapBinding
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.ui.base.BaseBindToServiceFragment
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel
import tech.torravel.walkfit.utils.extension.moveCamera
import tech.torravel.walkfit.utils.gesture.InteractionDetector

/**
 * Base fragment that shows the workout routes and the current location on a map.
 */
abstract class BaseWorkoutTrackerMapFragment : BaseBindToServiceFragment<FragmentWorkoutTrackerMapBinding>() {

    internal abstract val viewModel: WorkoutTrackerMapViewModel

    abstract val screenName: String

    abstract val dotsEventName: String

    abstract val permissionEventName: String

    @Inject
    lateinit var interactionDetector: InteractionDetector

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Polylines currently on the map, indexed like the routes passed to addRoutes so they can be
     * updated in place; cleared in onDestroyView.
     */
    private val polylines: ArrayList<Polyline> = ArrayList()

    /**
     * Collector of viewModel.locations; cancelled in onPause, and its isActive state stops
     * setUpMap from starting a second collector.
     */
    private var gpsHistoryJob: Job? = null

    /**
     * Built on first use and shared by the current location marker and the end cap of the last
     * route.
     */
    protected val markerIcon by lazyNone { BaseWorkoutTrackerMapLambda(this, 0)() as BitmapDescriptor }

    protected val routeCapIcon by lazyNone { BaseWorkoutTrackerMapLambda(this, 1)() as BitmapDescriptor }

    /**
     * Height read from the fragment arguments, 0 when absent; subtracted from the root height when
     * fitting routes.
     */
    private val topContentHeight by lazy {
        requireArguments().getInt("top_content_height", 0)
    }

    protected val bottomContentHeight by lazy {
        requireArguments().getInt("bottom_content_height", 0)
    }

    /**
     * When true, moveToRoute returns at once and the camera stays where it is.
     */
    protected var isMoveDisabled = false

    private var currentLocationMarker: Marker? = null

    final override fun inflateBinding(container: ViewGroup?): ViewBinding {
        return if (container == null) FragmentWorkoutTrackerMapBinding.inflate(layoutInflater)
        else FragmentWorkoutTrackerMapBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The location checks run on each resume, so returning from settings with GPS or permission
     * now enabled switches to the map.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        interactionDetector.setListener(InteractionDetector.Listener(this))
        lifecycleScope.launch {
            var showMapView = false
            // GPS off takes precedence: the permission prompt shows only when GPS is on.
            if (!viewModel.isGpsLocationAvailableInteractor.isGpsProviderEnabled()) {
                binding.fourthLabel.setText(R.string.title_enable_gps_location_settings)
                binding.thirdLabel.setText(R.string.text_enable_gps_location_settings)

                binding.button.setText(R.string.title_button_enable_settings)
                binding.button.setOnClickListener(
                    BaseWorkoutTrackerMapClickListener(this@BaseWorkoutTrackerMapFragment, 0)
                )
            } else if (!permissionsManager.hasLocationPermissions()) {
                binding.fourthLabel.setText(R.string.title_enable_location_permission_settings)
                binding.thirdLabel.setText(R.string.text_enable_location_permission_settings)

                binding.button.setText(R.string.title_button_give_access)
                binding.button.setOnClickListener(
                    BaseWorkoutTrackerMapClickListener(this@BaseWorkoutTrackerMapFragment, 1)
                )
            } else {
                showMapView = true
            }

            binding.root.doOnAttachAnimated(transition = Fade())
            binding.mapView.isVisible = showMapView
            binding.contentLayout.isGone = showMapView

            if (showMapView) {
                setUpMap()

                // Counts points over all routes, e.g. routes of 2 and 5 points give 7, reported as
                // "2-100".
                val amountDots = viewModel.locations.value.map { it.size }
                analyticsTracker.trackEventWithParams(
                    dotsEventName,
                    "dots" to amountDots.sum().getAmountForAnalytics(),
                )
            } else {
                // Checks GPS and permission again: the result is null only when both are
                // available, otherwise "device".
                val permission = if (viewModel.isGpsLocationAvailableInteractor.isGpsProviderEnabled()) {
                    if (permissionsManager.hasLocationPermissions()) null else "device"
                } else {
                    "device"
                }
                analyticsTracker.trackEventWithParams(permissionEventName, "permission" to permission)
            }
        }
    }

    /**
     * Buckets a point count into a label: 0 to 2 stay as the number, 3..100 give "2-100",
     * 101..1000 give "100-1000", above that "1000+"; e.g. 250 gives "100-1000". Negative values
     * fall to the else branch and print as is.
     */
    private fun Int.getAmountForAnalytics(): String {
        return when (this) {
            in 0 until 3 -> "${this}"
            in 3 until 101 -> "2-100"
            in 101 until 1001 -> "100-1000"
            in 1001..Int.MAX_VALUE -> "1000+"
            else -> "$this"
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Stops route updates while paused; setUpMap starts a new collector on the next resume.
        gpsHistoryJob?.cancel()
        interactionDetector.removeListener()
    }

    final override fun onDestroyView() {
        with(binding.mapView) {
            removeAllViews()
            onDestroy()
        }
        // These polylines belong to the map being destroyed, so they are dropped and the next
        // addRoutes call creates new ones instead of updating old ones.
        polylines.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // MapView requires onCreate before its other lifecycle methods, so this runs before
            // onResume reaches mapView.onResume.
            mapView.onCreate(savedInstanceState)
            interactionView.setInteractionDetector(interactionDetector)

            val topHeight = topContentHeight
            val bottomHeight = bottomContentHeight
            // Posted so the runnable runs after the current message, with the heights read here on
            // the main thread.
            root.post(WorkoutTrackerMapPaddingRunnable(this, topHeight, bottomHeight))
        }
    }

    /**
     * Size changes are ignored, and the override is final so subclasses cannot react to them.
     */
    final override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
    }

    /**
     * Only the MapView state is written. The binding may already be gone here.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) binding.mapView.onSaveInstanceState(outState)
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        // Forwarded because MapView expects the host to pass on low-memory callbacks.
        binding.mapView.onLowMemory()
    }

    private suspend fun setUpRoutes(googleMap: GoogleMap, gpsData: List<List<GpsData>>) {
        // Routes with fewer than two points are dropped before drawing and fitting, so polyline
        // indexes follow only the routes that remain.
        val routes = gpsData.filter { it.size > 1 }
        addRoutes(routes, googleMap)
        moveToRoute(routes, googleMap)
    }

    private suspend fun addRoutes(routes: List<List<GpsData>>, googleMap: GoogleMap) {
        // Polyline and marker calls on GoogleMap must run on the main thread, hence the switch
        // even when called from a collector.
        withContext(Dispatchers.Main) {
            // Any current location dot is removed once routes are drawn, since the last route's
            // end cap uses the same icon.
            currentLocationMarker?.remove()
            // Every route starts with the route cap; only the last one gets the marker as its end
            // cap.
            val cap = CustomCap(routeCapIcon)
            val endCap = CustomCap(markerIcon)
            // Polylines are reused by index: an existing one gets new points and its end cap picked
            // again, so only the last route ends with the marker. Missing ones are appended.
            // Polylines past routes.size are removed from the map.
            routes.forEachIndexed { index, route ->
                val points = route.map { it.latLng }
                val polyline = polylines.getOrNull(index)
                if (polyline != null) {
                    polyline.points = points
                    polyline.endCap = if (index == routes.size - 1) endCap else cap
                } else {
                    val options = PolylineOptions()
                        .width(4f.dpToPx())
                        .jointType(JointType.ROUND)
                        .endCap(if (index == routes.size - 1) endCap else cap)
                        .startCap(cap)
                        .color(
                            requireNotNull(requireContext().getColorFromAttr(2130968950)) {
                                "Color for polyline should not be null"
                            }
                        )
                        .addAll(points)
                    polylines.add(googleMap.addPolyline(options))
                }
            }
            while (polylines.size > routes.size) {
                polylines.removeAt(polylines.size - 1).remove()
            }
        }
    }

    internal fun setUpMap() {
        viewLifecycleScope.launch {
            // awaitMap suspends until the MapView hands out its GoogleMap.
            val googleMap = binding.mapView.awaitMap()
            // When the map's own location layer is on, it is turned off together with its location
            // button and zoom controls.
            if (googleMap.isMyLocationEnabled) {
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.isMyLocationEnabled = false
                googleMap.setOnMapLoadedCallback { }
            }
            // With no routes drawn or no marker yet, the camera starts on the last known location.
            if (polylines.isEmpty() || currentLocationMarker == null) {
                lifecycleScope.launch {
                    moveToCurrentLocation(FRAGMENT_START_ZOOM)
                }
            }
        }

        // Leaves early while a collector is still running, so repeated calls never collect twice;
        // the map setup launched above still runs.
        gpsHistoryJob?.let { if (it.isActive) return }
        // Tied to the view lifecycle scope, so collection also ends when the view is destroyed.
        gpsHistoryJob = viewModel.locations.launchAndCollect(viewLifecycleOwner.lifecycleScope) { listOfGpsData ->
            val googleMap = binding.mapView.awaitMap()
            setUpRoutes(googleMap, listOfGpsData)
        }
    }

    internal fun moveToCurrentRoutes() {
        with(binding) {
            // Resets the interaction state before the camera moves back to the routes.
            interactionView.interactionState.value = false
            lifecycleScope.launch {
                // Uses the current value of locations, with the same two-point filter as
                // setUpRoutes.
                val polylinesWithSeveralSegments = viewModel.locations.value.filter { it.size > 1 }
                if (polylinesWithSeveralSegments.isEmpty()) {
                    // Move to the current location if there are no routes
                    lifecycleScope.launch {
                        moveToCurrentLocation(FRAGMENT_START_ZOOM)
                    }
                } else {
                    val googleMap = mapView.awaitMap()
                    moveToRoute(polylinesWithSeveralSegments, googleMap)
                }
            }
        }
    }

    private suspend fun moveToCurrentLocation(zoom: Float) {
        // Without a last known location nothing changes: no camera move and no marker.
        val lastKnownLocation = viewModel.getLastKnownLocationInteractor.gpsTracker.getLastKnownLocation()
        if (null != lastKnownLocation) {
            // Returns when the view is gone, because binding cannot be read after the view is
            // destroyed.
            val googleMap = (if (view != null) binding.mapView else return).awaitMap()
            val location = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
            googleMap.moveCamera(location, zoom)

            // Remove old current location marker
            currentLocationMarker?.remove()
            // At most one location marker exists; the old one was removed just above.
            currentLocationMarker = googleMap.addMarker(
                MarkerOptions()
                    .icon(markerIcon)
                    .position(location)
                    .anchor(0.5f, 0.5f)
            )
            // The map is shown only when the permission or GPS prompt is hidden.
            if (binding.contentLayout.isGone) {
                binding.mapView.isVisible = true
            }
        }
    }

    private suspend fun moveToRoute(polylinesWithSeveralSegments: List<List<GpsData>>, googleMap: GoogleMap) {
        if (isMoveDisabled) return

        var latLngBounds: MutableLatLngBounds? = null
        // The bounding box is computed off the main thread; the first point seeds it and each
        // later point widens min or max. E.g. latitudes 10, 12 and 11 give min 10 and max 12.
        withContext(Dispatchers.Default) {
            polylinesWithSeveralSegments.forEach {
                it.forEach { data ->
                    val bounds = latLngBounds
                    if (bounds != null) {
                        val latitude = data.latLng.latitude
                        if (latitude < bounds.minLat) {
                            bounds.minLat = latitude
                        } else if (latitude > bounds.maxLat) {
                            bounds.maxLat = latitude
                        }
                        val longitude = data.latLng.longitude
                        if (longitude < bounds.minLng) {
                            bounds.minLng = longitude
                        } else if (longitude > bounds.maxLng) {
                            bounds.maxLng = longitude
                        }
                    } else {
                        // It is a first iteration of the loop
                        latLngBounds = MutableLatLngBounds.fromLatLng(data.latLng)
                    }
                }
            }
        }

        // With no routes there is no first point, and the camera does not move.
        val latLng = polylinesWithSeveralSegments.firstOrNull()?.firstOrNull()
        if (latLng != null) {
            if (latLngBounds != null) {
                val bounds = LatLngBounds(
                    LatLng(latLngBounds!!.minLat, latLngBounds!!.minLng),
                    LatLng(latLngBounds!!.maxLat, latLngBounds!!.maxLng),
                )
                // Usable map height is the root minus the info layout and the top and bottom
                // content heights from the arguments.
                val height = with(binding) { root.height - infoLayout.height } - topContentHeight - bottomContentHeight
                var padding = FOCUS_ON_ROUTES_PADDING.dpToPx().toInt()
                // Caps the padding so twice the padding stays below the height; e.g. a height of
                // 300 px allows at most 149 px.
                val max = height / 2 - 1
                if (padding > max) {
                    padding = max
                }
                // newLatLngBounds with explicit width and height can throw for unusable sizes, so
                // failures are logged with every size involved instead of crashing.
                try {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            binding.root.width,
                            height,
                            padding,
                        ),
                    )
                } catch (e: Exception) {
                    GlobalExceptionLogger.log(
                        RuntimeException(
                            "Can't animate map's camera latLngBounds: $latLngBounds, " +
                                    "height: $height, " +
                                    "googleMap height: ${binding.mapView.height} " +
                                    "root height: ${binding.root.height}, " +
                                    "layoutTimeContainer height: ${binding.infoLayout.height}, " +
                                    "original padding: ${FOCUS_ON_ROUTES_PADDING.dpToPx().toInt()}, " +
                                    "padding: $padding, " +
                                    "ARG_TOP_CONTENT_HEIGHT: $topContentHeight, " +
                                    "ARG_BOTTOM_CONTENT_HEIGHT: $bottomContentHeight",
                            e,
                        ),
                    )
                }
            } else {
                val location = LatLng(
                    latLng.latLng.latitude,
                    latLng.latLng.longitude,
                )
                googleMap.moveCamera(location, ROUTE_END_ZOOM)
            }
        }
    }

    companion object {
        /**
         * In dp; converted to pixels before it is used as camera padding.
         */
        private const val FOCUS_ON_ROUTES_PADDING = 64F

        /**
         * Zoom used when centring on the last known location.
         */
        private const val FRAGMENT_START_ZOOM = 17.5F

        /**
         * Zoom used when the camera goes to a single route point instead of fitting bounds.
         */
        private const val ROUTE_END_ZOOM = 17.5F
    }
}
