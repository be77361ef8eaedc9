/*
 * Visibility-animated icon button that shows either a selected or an unselected round background,
 * tinted with the theme's onSurface color, and passes taps to onClick.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import tech.torravel.walkfit.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import tech.torravel.walkfit.components_compose.WalkIconButtonResource

/**
 * isSelected is fixed when the instance is built, so showing a different selection needs a new
 * instance.
 */
internal class AudioButtonTwoLambda(
    private val onClick: () -> Unit,
    private val isSelected: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        WalkIconButtonResource(
            onClick = onClick,
            resId = if (isSelected) {
                R.drawable.bg_round_icon_button_selected
            } else {
                R.drawable.bg_round_icon_button_unselected
            },
            tint = MaterialTheme.colors.onSurface,
        )
    }
}
