package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs Header with the captured arguments when its scope recomposes
class HeaderLambda(
    val titleResId: Int,
    val iconResId: Int,
    val height: Float,
    val onCloseClick: () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        Header(titleResId, iconResId, height, onCloseClick, modifier)
    }
}
