/*
 * Produces values the base map fragment needs, selected by index. Indexes 0 and 1 turn two
 * drawables into Google Maps marker icons, index 2 reads the top content height argument, and any
 * other index reads the bottom content height argument.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import tech.torravel.walkfit.R

/**
 * Shared lambda of the base map fragment; [index] selects the returned value.
 */
class BaseWorkoutTrackerMapLambda(
    val fragment: BaseWorkoutTrackerMapFragment,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // The drawable is rasterised at its intrinsic size with toBitmap and then wrapped as a
            // BitmapDescriptor. The !! throws if the resource cannot be resolved.
            ResourcesCompat.getDrawable(
                /* res = */ fragment.resources,
                /* id = */ R.drawable.ic_map_point,
                /* theme = */ fragment.requireContext().theme
            )!!
                .toBitmap()
                .let(BitmapDescriptorFactory::fromBitmap)
        }
        1 -> {
            ResourcesCompat.getDrawable(
                /* res = */ fragment.resources,
                /* id = */ R.drawable.ic_walk_tracker_map_point,
                /* theme = */ fragment.requireContext().theme
            )!!
                .toBitmap()
                .let(BitmapDescriptorFactory::fromBitmap)
        }
        // getInt returns 0 when the key is absent, while requireArguments throws if the fragment
        // has no arguments at all.
        2 -> fragment.requireArguments().getInt("top_content_height")
        else -> fragment.requireArguments().getInt("bottom_content_height")
    }
}
