package tech.torravel.walkfit.components_compose.utils

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import tech.torravel.fitapps_compose_core.utils.StableHolder

/**
 * A MapView (styled by the map id in [mapId] when given) that follows the current lifecycle and is
 * destroyed when it leaves the composition; a new view is made when [key] changes. Markers and
 * lines are drawn in the order of their zIndex, which [enableZIndexManager] callers rely on.
 */
@Composable
fun rememberMapView(
    key: Any? = null,
    @StringRes mapId: Int? = null,
    enableZIndexManager: Boolean = false,
): StableHolder<MapView> {
    val context = LocalContext.current
    val mapView = remember(key) {
        val options = GoogleMapOptions()
        mapId?.let { options.mapId(context.getString(it)) }
        MapView(context, options)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, mapView) {
        var created = false
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    mapView.onCreate(Bundle())
                    created = true
                }
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> {
                    mapView.onDestroy()
                    created = false
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            if (created) mapView.onDestroy()
        }
    }
    return remember(mapView) { StableHolder(mapView) }
}

/** The view held by a [rememberMapView] holder. */
val StableHolder<MapView>.mapView: MapView get() = value
