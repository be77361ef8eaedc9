/*
 * Shows a workout's recorded GPS routes on a Google MapView, or an error panel when tracking can't
 * run. onViewCreated forwards lifecycle calls to the MapView, pads the layout and collects
 * gpsEnabledUpdates so that every change re-runs setUpState. setUpState shows either the error
 * panel or the map; the map path calls setUpMap, which centres on the last known location and
 * starts a single gpsHistory collector. That collector draws the routes as polylines in
 * setUpRoutes and frames them with moveToRoute. The routePolylines list, currentPositionMarker and
 * gpsHistoryJob are shared across these calls, and onPause cancels the collector so the next
 * setUpState restarts it.
 */
package tech.torravel.walkfit.ui.workout.adapter.map.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.first
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.themeColor
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerMapBinding
import tech.torravel.walkfit.domain.model.MutableLatLngBounds
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.ui.base.BaseBindToServiceFragment
import tech.torravel.walkfit.utils.extension.awaitMap
import tech.torravel.walkfit.utils.extension.moveToLocation
import tech.torravel.walkfit.utils.extension.updateMyLocationButton
import tech.torravel.walkfit.utils.gesture.InteractionDetector

/**
 * Subclasses supply the analytics event names and the view model. permissionsManager,
 * analyticsManager and interactionDetector are lateinit, so they must be assigned before
 * onViewCreated and onResume read them.
 */
abstract class BaseWorkoutTrackerMapFragment :
    BaseBindToServiceFragment<FragmentWorkoutTrackerMapBinding>() {

    lateinit var permissionsManager: PermissionsManager

    lateinit var analyticsManager: AnalyticsManager

    abstract fun getPermissionEventName(): String

    abstract fun getTrackerScreenName(): String

    abstract fun getDotsEventName(): String

    /**
     * Built on first read, which requires the fragment to be attached (requireActivity) and throws
     * if the drawable is missing. The same descriptor is the current-position marker icon and the
     * end cap of the last drawn route.
     */
    private val currentPositionMarkerBitmapDescription by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_active_point_40,
                requireActivity().theme
            )!!.toBitmap()
        )
    }

    /**
     * Start cap for every route polyline, and also the end cap of every polyline except the last
     * one.
     */
    private val capBitmapDescription by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_start_point_tracker_screen_16,
                requireActivity().theme
            )!!.toBitmap()
        )
    }

    /**
     * Read from the fragment arguments; getInt yields 0 when the key is absent. Both heights feed
     * LayoutPaddingRunnable and are subtracted from the visible map height in moveToRoute.
     */
    private val topContentHeight: Int by lazy {
        requireArguments().getInt("top_content_height")
    }

    private val bottomContentHeight: Int by lazy {
        requireArguments().getInt("bottom_content_height")
    }
    val bottomContainerHeight: Int get() = bottomContentHeight

    /**
     * Polylines are reused across gpsHistory emissions: entry i is redrawn with the points of the
     * i-th route that has at least two points.
     */
    private val routePolylines = mutableListOf<Polyline>()

    /**
     * At most one marker at a time. moveToCurrentLocation replaces it and setUpRoutes removes it,
     * because the last polyline's end cap then shows the current position.
     */
    private var currentPositionMarker: Marker? = null

    private var routeCentered: Boolean = false

    /**
     * Handle of the gpsHistory collector, checked by setUpMap so that repeated setUpState calls
     * don't start a second collector.
     */
    private var gpsHistoryJob: Job? = null

    lateinit var interactionDetector: InteractionDetector

    abstract val viewModel: BaseWorkoutTrackerMapViewModel

    /**
     * Layout changes are ignored here; padding is applied once by the runnable posted in
     * onViewCreated.
     */
    final override fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its host's lifecycle forwarded by hand, and onCreate must come before its
        // other lifecycle calls.
        viewBinding.mapView.onCreate(savedInstanceState)

        viewBinding.bRecenterDots.setInteractionDetector(interactionDetector)

        // Posted so the padding is applied after the first layout pass instead of during view
        // creation.
        viewBinding.root.post(LayoutPaddingRunnable(viewBinding, topContentHeight, bottomContainerHeight))

        // Collection stops below STARTED and resumes on restart. Each emission re-runs setUpState,
        // so toggling GPS switches between the map and the error panel.
        viewModel.gpsEnabledUpdates()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                currentCoroutineContext().ensureActive()
                setUpState()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The nullable backing binding is used because state can be saved after the view is
        // destroyed; in that case the map saves nothing.
        _viewBinding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super<BaseBindToServiceFragment>.onResume()
        viewBinding.mapView.onResume()
        // Any map interaction brings the recenter button back
        interactionDetector.onInteractionListener = {
            viewBinding.bRecenterDots.visibilityState.value = true
        }

        // setUpState reports whether the map is shown. If it is, the total number of GPS points is
        // logged in buckets: routes of 40 and 70 points give 110, which is logged as "100-1000";
        // totals of 0 to 2 are logged as the exact number. If it isn't, the no-GPS reason is
        // logged.
        lifecycleScope.launch {
            val state: Boolean = setUpState()
            if (state) {
                val points = viewModel.gpsHistory.value.sumOf(List<GpsData>::size)
                val dots = when {
                    points in 0..2 -> points.toString()
                    points in 3..100 -> "2-100"
                    points in 101..1000 -> "100-1000"
                    points > 1000 -> "1000+"
                    else -> points.toString()
                }
                analyticsManager.logEvent(
                    getDotsEventName(),
                    "dots" to dots
                )
            } else {
                trackNoGpsScreenLoad()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
        // Stops the route collector while paused; setUpState on the next resume starts it again
        // through setUpMap.
        gpsHistoryJob?.cancel()
        // Cleared so map interactions while paused don't touch the recenter button.
        interactionDetector.onInteractionListener = null
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    final override fun onDestroyView() {
        with(viewBinding.mapView) {
            removeAllViews()
            // The MapView is destroyed before super.onDestroyView, while the binding is still
            // available.
            onDestroy()
        }
        routePolylines.clear()
        super.onDestroyView()
    }

    // The binding is inflated through its generated static inflate methods
    final override fun inflateBinding(parent: ViewGroup?): FragmentWorkoutTrackerMapBinding {
        val inflater = layoutInflater
        // Without a parent the one-argument inflate is used. Otherwise the three-argument form is
        // called with attachToParent false, so the fragment machinery attaches the view. getMethod
        // throws if the generated signature is absent.
        return if (parent == null) {
            FragmentWorkoutTrackerMapBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentWorkoutTrackerMapBinding
        } else {
            FragmentWorkoutTrackerMapBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as FragmentWorkoutTrackerMapBinding
        }
    }

    /**
     * Hides the recenter button, then frames every route with at least two points. If there are
     * none, it centres on the last known device location instead.
     */
    fun moveToCurrentRoutes() {
        with(viewBinding) {
            bRecenterDots.visibilityState.value = false
            lifecycleScope.launch {
                val routes = viewModel.gpsHistory.value.filter { it.size > 1 }
                if (routes.isEmpty()) {
                    moveToCurrentLocation()
                } else {
                    val googleMap = mapView.awaitMap()
                    googleMap.moveToRoute(routes)
                }
            }
        }
    }

    /**
     * Returns without moving when no last location is known. Otherwise it moves the camera, swaps
     * the old marker for a centred one at the new position, and reveals the map only if the error
     * panel is hidden, so an error state is never covered.
     */
    private fun moveToCurrentLocation(
        zoom: Float? = 17.5f,
    ) {
        viewLifecycleScope.launch {
            val location = viewModel.locationInteractor.locationRepository.getLastLocation()
                ?: return@launch
            val googleMap = viewBinding.mapView.awaitMap()
            val position = LatLng(location.latitude, location.longitude)
            googleMap.moveToLocation(position, zoom)
            currentPositionMarker?.apply {
                remove()
            }
            currentPositionMarker = googleMap.addMarker(
                MarkerOptions()
                    .icon(currentPositionMarkerBitmapDescription)
                    .position(position)
                    .anchor(0.5f, 0.5f)
            )
            if (viewBinding.errorLayout.isGone) {
                viewBinding.mapView.isVisible = true
            }
        }
    }

    /**
     * Computes a bounding box of all points off the main thread, then fits the camera to it. For
     * example, points (10,20), (12,18) and (11,25) give latitudes 10..12 and longitudes 18..25.
     * The first point initialises both the minimum and the maximum, which is why each axis can use
     * else-if. If the first route is absent or empty, the camera doesn't move, even when later
     * routes have points.
     */
    suspend fun GoogleMap.moveToRoute(routes: List<List<GpsData>>) {
        if (routeCentered) return
        var latLngBounds: MutableLatLngBounds? = null
        withContext(Dispatchers.Default) {
            routes.forEach { route ->
                route.forEach { gpsData ->
                    latLngBounds?.let {
                        if (gpsData.location.latitude < it.minLat) {
                            it.minLat = gpsData.location.latitude
                        } else if (gpsData.location.latitude > it.maxLat) {
                            it.maxLat = gpsData.location.latitude
                        }
                        if (gpsData.location.longitude < it.minLng) {
                            it.minLng = gpsData.location.longitude
                        } else if (gpsData.location.longitude > it.maxLng) {
                            it.maxLng = gpsData.location.longitude
                        }
                    } ?: run {
                        latLngBounds = MutableLatLngBounds.of(gpsData.location)
                    }
                }
            }
        }
        if (routes.firstOrNull().isNullOrEmpty()) {
            return
        }
        latLngBounds?.let { bounds ->
            val verticalMapPadding = (viewBinding.root.height - viewBinding.layoutTimeContainer.height)
                .minus(topContentHeight)
                .minus(bottomContainerHeight)
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                LatLngBounds(
                    LatLng(bounds.minLat, bounds.minLng),
                    LatLng(bounds.maxLat, bounds.maxLng),
                ),
                viewBinding.root.width,
                verticalMapPadding,
                64f.dpToPx().toInt()
                    .coerceAtMost(verticalMapPadding / 2 - 1)
            )
            // moveCamera throws when the size and padding leave no room, for example when the
            // computed height is zero or negative before layout. The catch logs every dimension
            // involved instead of crashing.
            try {
                moveCamera(cameraUpdate)
            } catch (e: Exception) {
                val googleMapHeight = viewBinding.mapView.height
                val rootHeight = viewBinding.root.height
                val layoutTimeContainerHeight = viewBinding.layoutTimeContainer.height
                val originalPadding = 64f.dpToPx().toInt()
                val padding = 64f.dpToPx().toInt().coerceAtMost(verticalMapPadding / 2 - 1)
                GlobalExceptionLogger.log(
                    RuntimeException(
                        "Can't animate map's camera " +
                                "latLngBounds: $bounds, " +
                                "height: $verticalMapPadding, " +
                                "googleMap height: $googleMapHeight " +
                                "root height: $rootHeight, " +
                                "layoutTimeContainer height: $layoutTimeContainerHeight, " +
                                "original padding: $originalPadding, " +
                                "padding: $padding, " +
                                "ARG_TOP_CONTENT_HEIGHT: $topContentHeight, " +
                                "ARG_BOTTOM_CONTENT_HEIGHT: $bottomContainerHeight"
                    , e)
                )
            }
        } ?: routes.firstOrNull()?.firstOrNull()?.let { gpsData ->
            moveToLocation(LatLng(gpsData.location.latitude, gpsData.location.longitude), 17.5f)
        }
    }

    /**
     * Two independent parts: a one-shot camera and marker setup in the view lifecycle scope, then
     * a guarded start of the route collector.
     */
    fun setUpMap() {
        viewLifecycleScope.launch {
            val googleMap = viewBinding.mapView.awaitMap()
            if (googleMap.isMyLocationEnabled) {
                googleMap.updateMyLocationButton()
            }
            // Centres on the device when no route has been drawn yet or no position marker exists.
            if (routePolylines.isEmpty() || currentPositionMarker == null) {
                moveToCurrentLocation()
            }
        }
        // Returns early when a collector is still running; a cancelled or finished job lets a new
        // one start.
        if (gpsHistoryJob?.isActive == true) return
        gpsHistoryJob = viewModel.gpsHistory
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { routes ->
                currentCoroutineContext().ensureActive()
                val googleMap = viewBinding.mapView.awaitMap()
                googleMap.setUpRoutes(routes)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only routes with two or more points are drawn, since a polyline needs at least two. The same
     * filtered list is then framed by moveToRoute.
     */
    private suspend fun GoogleMap.setUpRoutes(
        routes: List<List<GpsData>>,
    ) {
        val validRoutes = routes.filter { it.size > 1 }
        withContext(Dispatchers.Main) {
            currentPositionMarker?.remove()
            val startCap = CustomCap(capBitmapDescription)
            val endCap = CustomCap(currentPositionMarkerBitmapDescription)
            // Existing polylines get new points and their end cap picked again. New ones are styled
            // once. The current-position icon goes on the last route's end, the start icon on the
            // others. Polylines past the route count are removed from the map.
            validRoutes.forEachIndexed { index, gpsDataList ->
                val points = gpsDataList.map(GpsData::location)
                val routePolyline = routePolylines.getOrNull(index)
                if (routePolyline != null) {
                    routePolyline.points = points
                    routePolyline.endCap = if (index == validRoutes.lastIndex) endCap else startCap
                } else {
                    routePolylines.add(
                        addPolyline(
                            PolylineOptions()
                                .width(4f.dpToPx())
                                .jointType(JointType.ROUND)
                                .endCap(if (index == validRoutes.lastIndex) endCap else startCap)
                                .startCap(startCap)
                                .color(requireContext().themeColor(R.attr.colorPrimary)
                                    ?: throw IllegalArgumentException("Color for polyline should not be null"))
                                .addAll(points)
                        )
                    )
                }
            }
            while (routePolylines.size > validRoutes.size) {
                routePolylines.removeAt(routePolylines.size - 1).remove()
            }
        }
        moveToRoute(validRoutes)
    }

    /**
     * Checks run in a fixed priority: device location provider, then fine-location permission,
     * then the stored GPS flag. Only the first failing check configures the error panel. The
     * function returns true, and shows the map, only when all three pass.
     */
    private suspend fun setUpState(): Boolean {
        var isStateRestored = true
        when {
            !viewModel.isGpsProviderEnabled -> {
                viewBinding.tvErrorTitle.setText(R.string.workout_gps_tracking_location_services_disabled_title)
                viewBinding.tvErrorDescription.setText(R.string.workout_gps_tracking_location_services_disabled_message)
                viewBinding.bSetUpGps.apply {
                    setText(R.string.workout_gps_tracking_location_services_disabled_action)
                    setOnClickListener {
                        // Opens the system location settings, since the provider is off at device
                        // level.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
                isStateRestored = false
            }
            !permissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                viewBinding.tvErrorTitle.setText(R.string.workout_gps_tracking_no_access_title)
                viewBinding.tvErrorDescription.setText(R.string.workout_gps_tracking_no_access_message)
                viewBinding.bSetUpGps.apply {
                    setText(R.string.workout_gps_tracking_no_access_action)
                    setOnClickListener {
                        // Opens this app's details screen in system settings, where location
                        // permission can be granted.
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }
                }
                isStateRestored = false
            }
            !viewModel.gpsEnabledDataStore.first() -> {
                viewBinding.tvErrorTitle.setText(R.string.workout_gps_tracking_disabled_title)
                viewBinding.tvErrorDescription.setText(R.string.workout_gps_tracking_disabled_message)
                viewBinding.bSetUpGps.apply {
                    setText(R.string.workout_gps_tracking_disabled_action)
                    setOnClickListener {
                        // Tapping stores GPS as enabled and calls setUpMap straight away, so the
                        // map loads without waiting for the next gpsEnabledUpdates emission.
                        val onGpsEnabledChanged: (Boolean) -> Unit = { gpsEnabled ->
                            viewModel.setGpsEnabled(gpsEnabled)
                            if (gpsEnabled) {
                                setUpMap()
                            }
                        }
                        onGpsEnabledChanged(true)
                    }
                }
                isStateRestored = false
            }
        }
        // Enable transition for changing errorLayout and mapView visibility
        viewBinding.root.beginDelayedTransition(transition = Fade())
        viewBinding.mapView.isVisible = isStateRestored
        viewBinding.errorLayout.isVisible = !isStateRestored
        if (isStateRestored) {
            // Runs on every successful state check; the gpsHistoryJob guard keeps the route
            // collector single.
            setUpMap()
        }
        return isStateRestored
    }

    /**
     * Logs why the no-GPS screen appeared, checking the stored flag first ("app"), then the
     * provider and the permission (both "device"). Null is sent when all checks pass.
     */
    private suspend fun trackNoGpsScreenLoad() {
        val errorReasonOrNull: String? = when {
            !viewModel.gpsEnabledDataStore.first() -> {
                "app"
            }
            !viewModel.isGpsProviderEnabled -> {
                "device"
            }
            !permissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                "device"
            }
            else -> {
                null
            }
        }
        analyticsManager.logEvent(
            getPermissionEventName(),
            "permission" to errorReasonOrNull,
        )
    }

    companion object
}
