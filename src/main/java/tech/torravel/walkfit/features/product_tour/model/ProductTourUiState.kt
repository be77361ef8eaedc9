/*
 * Product tour screen state: Initial until Data holds the flow length, the current page index, its
 * progress and its type.
 */
package tech.torravel.walkfit.features.product_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface ProductTourUiState: MviState {
    @Immutable
    data object Initial: ProductTourUiState

    @Immutable
    data class Data(
        val flowSize: Int,
        val currentPageIndex: Int,
        val currentPageProgress: Float,
        val type: ProductTourPageType,
    ): ProductTourUiState
}
