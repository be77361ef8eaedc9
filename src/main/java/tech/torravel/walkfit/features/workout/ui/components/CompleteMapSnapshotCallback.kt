package tech.torravel.walkfit.features.workout.ui.components

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

/**
 * Hands a ready map snapshot over to the map state.
 */
class CompleteMapSnapshotCallback(val state: CompleteMapState) : GoogleMap.SnapshotReadyCallback {
    override fun onSnapshotReady(bitmap: Bitmap?) {
        // A null bitmap is dropped. The state must be a CompleteMapStateImpl or the cast throws.
        if (bitmap != null) {
            (state as CompleteMapStateImpl).provideMapSnapshot(bitmap)
        }
    }
}
