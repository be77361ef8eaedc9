/*
 * A composer-level lambda: skips to its group end when the low two bits of changed are 2 and the
 * composer is skipping, otherwise throws NullPointerException.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composer

internal class BmiSectionEmptyContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
