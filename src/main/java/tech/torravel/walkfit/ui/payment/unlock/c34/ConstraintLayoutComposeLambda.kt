package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composer

/**
 * Placeholder composable lambda: skips when the composer allows it, otherwise fails.
 */
object ConstraintLayoutComposeLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two change bits equal 2 and the composer is skipping. Every
        // other call throws.
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
