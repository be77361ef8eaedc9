/*
 * Visibility-animated content that draws a volume icon button, tinted with the theme's onSurface
 * color, and passes each tap to the given callback.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import tech.torravel.walkfit.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import tech.torravel.walkfit.components_compose.WalkIconButtonResource

internal class AudioButtonOneLambda(
    private val onClick: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The scope, composer and changed arguments follow the shape of a composable
     * AnimatedVisibilityScope lambda, and none of them is read here.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        WalkIconButtonResource(
            onClick = onClick,
            resId = R.drawable.ic_tb_volume_24,
            tint = MaterialTheme.colors.onSurface,
        )
    }
}
