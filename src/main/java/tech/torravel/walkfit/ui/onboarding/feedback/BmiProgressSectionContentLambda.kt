package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composer

class BmiProgressSectionContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only skips when nothing changed and the composer allows skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        // This leaves the group's earlier output in place without re-running it.
        composer.skipToGroupEnd()
    }
}
