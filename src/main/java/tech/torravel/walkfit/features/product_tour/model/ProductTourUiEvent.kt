/*
 * Defines every input the product tour MVI store reacts to: remote config arrivals, setup, page
 * loads, progress ticks, press-and-hold touches, left and right side taps, and back or close.
 * Being data classes and objects, equal events compare equal.
 */
package tech.torravel.walkfit.features.product_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

@Immutable
sealed interface ProductTourUiEvent: MviEvent {
    @Immutable
    data class DataUpdated(val remoteConfigs: RemoteConfigs): ProductTourUiEvent

    @Immutable
    data object SetUp: ProductTourUiEvent

    @Immutable
    data class PageLoad(val type: ProductTourPageType): ProductTourUiEvent

    /**
     * Progress travels with its page type, so a handler can check it against the page currently
     * shown.
     */
    @Immutable
    data class PageProgressChanged(val type: ProductTourPageType, val progress: Float): ProductTourUiEvent

    @Immutable
    data object TouchDown: ProductTourUiEvent

    @Immutable
    data object TouchUp: ProductTourUiEvent

    @Immutable
    data object LeftSideClick: ProductTourUiEvent

    @Immutable
    data object RightSideClick: ProductTourUiEvent

    @Immutable
    data object BackClick: ProductTourUiEvent

    @Immutable
    data object CloseClick: ProductTourUiEvent
}
