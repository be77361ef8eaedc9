/*
 * Visibility-animated left-arrow icon button, tinted with the theme's primary color, padded by a
 * caller-given top inset and a fixed 14 dp at its end, that passes taps to onClick.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import tech.torravel.walkfit.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.WalkIconButtonResource

/**
 * topPadding is fixed when the instance is built, so using a different inset needs a new instance.
 */
internal class TopPaddingButtonLambda(
    private val topPadding: Dp,
    private val onClick: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The scope, composer and changed arguments are not read, so the button draws in whatever
     * composition invokes this function.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        WalkIconButtonResource(
            onClick = onClick,
            resId = R.drawable.ic_tb_arrow_left_24,
            modifier = Modifier.padding(
                top = topPadding,
                end = 14.dp,
            ),
            tint = MaterialTheme.colors.primary,
        )
    }
}
