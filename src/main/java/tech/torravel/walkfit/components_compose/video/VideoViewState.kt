/*
 * Tracks a player view's lifecycle, with only Created counting as active.
 */
package tech.torravel.walkfit.components_compose.video

import androidx.compose.runtime.Stable

enum class VideoViewState {
    NotInitialized,
    Created,
    Released;

    @Stable
    val isActive: Boolean
        get() = this == Created
}
