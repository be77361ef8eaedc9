/*
 * Composable lambda body that can only skip: unless the changed low bits equal 2 and the composer
 * is skipping, it throws.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composer

class ConstraintLayoutContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
