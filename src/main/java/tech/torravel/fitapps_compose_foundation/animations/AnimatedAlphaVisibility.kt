/*
 * Wraps AnimatedVisibility so that content fades in and out over 300 milliseconds whenever visible
 * changes, with no size or slide transition.
 */
package tech.torravel.fitapps_compose_foundation.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun AnimatedAlphaVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(tween(300)),
    ) {
        // Content runs in AnimatedVisibilityScope, so it can add its own enter and exit animations
        // on top of the fade.
        content()
    }
}
