/*
 * Shows a white hand icon that, while visible, waits half a second and then swings left, right and
 * back to center over one second before calling onSelected. The swing is driven by one remembered
 * Animatable whose value scales a fixed pixel offset.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.extensions.animateAsKeyframesList
import tech.torravel.fitapps_compose_core.extensions.dpToPx
import tech.torravel.walkfit.R

@Composable
internal fun IntensityPickerIcon(visible: Boolean, onSelected: () -> Unit) {
    // When visible turns false the icon leaves composition, dropping the Animatable and cancelling
    // the effect, so showing it again restarts the whole sequence.
    if (visible) {
        val animatable = remember { Animatable(0F) }
        // Keyed on Unit, the delay and swing start once per entry into composition and are not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            delay(500)
            // Swings the icon left, right and back to the center
            animatable.animateAsKeyframesList(
                keyframes = listOf(-1F, 1F, 0F),
                animationSpec = tween(durationMillis = 1000)
            ) afterAnimation@{ onSelected() }
        }

        val translationWidth = dpToPx(50)

        Icon(
            modifier = Modifier
                .graphicsLayer {
                    // Reading the value inside graphicsLayer moves only the layer on each frame; a
                    // value of -1 shifts the icon translationWidth pixels left, 0.5 shifts it half
                    // that right.
                    translationX = animatable.value * translationWidth
                },
            painter = painterResource(R.drawable.ic_hand),
            contentDescription = null,
            tint = Color.White
        )
    }
}
