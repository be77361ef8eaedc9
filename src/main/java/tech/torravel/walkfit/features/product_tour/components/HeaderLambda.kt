package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs Header with the captured arguments when its scope recomposes
class HeaderLambda(
    val titleResId: Int,
    val iconResId: Int,
    val height: Float,
    val onCloseClick: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored; only the flags captured at construction are passed to Header.
     */
    override fun invoke(composer: Composer, value: Int) {
        // Setting the lowest bit makes Header run again rather than skip on unchanged arguments.
        val realChanged = updateChangedFlags(changedFlags or 0x1)
        Header(titleResId, iconResId, height, onCloseClick, modifier, composer, realChanged)
    }
}
