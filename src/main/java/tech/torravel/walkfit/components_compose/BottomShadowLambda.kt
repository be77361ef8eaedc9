/*
 * Keeps the arguments of one BottomShadow call so it can be passed around and drawn later by
 * invoking it.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BottomShadowLambda(
    val modifier: Modifier,
    val shadowHeight: Float,
    val shadowAlpha: Float,
) {
    @Composable
    operator fun invoke() {
        BottomShadow(modifier, shadowHeight, shadowAlpha)
    }
}
