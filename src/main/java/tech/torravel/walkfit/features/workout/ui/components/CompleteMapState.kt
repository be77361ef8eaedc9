/*
 * Exposes a map zoom level through a read-only, Compose-stable contract.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Stable

@Stable
interface CompleteMapState {
    val zoomLevel: Int
}
