/*
 * One-shot MVI effects for the product tour; the only case asks to open the main screen.
 */
package tech.torravel.walkfit.features.product_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface ProductTourUiEffect: MviEffect {
    data object OpenMainScreen: ProductTourUiEffect
}
