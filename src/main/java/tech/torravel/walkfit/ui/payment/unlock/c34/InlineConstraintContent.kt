/*
 * A content lambda that can only skip: unless changed and 3 equals 2 and the composer is skipping,
 * it throws NullPointerException.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composer

internal class InlineConstraintContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
