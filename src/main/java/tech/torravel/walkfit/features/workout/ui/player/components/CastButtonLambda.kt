/*
 * Visibility-animated content that draws CastButton for the given ChromeCastState, tinted with the
 * theme's onSurface color, and passes taps to onClick.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import tech.torravel.walkfit.chromecast.model.ChromeCastState

/**
 * castState is captured when the instance is built, so the button shows the state from that moment
 * until a new instance replaces it.
 */
private class CastButtonLambda(
    private val castState: ChromeCastState,
    private val onClick: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The scope, composer and changed arguments are not read here.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        CastButton(
            castState = castState,
            onClick = onClick,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
