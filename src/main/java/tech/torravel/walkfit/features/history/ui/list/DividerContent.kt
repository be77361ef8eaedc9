package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.components_compose.HorizontalDivider

internal object DividerContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Wrapped by DividerLambda, whose fixed key keeps this divider's group identity stable
            // between recompositions.
            HorizontalDivider(null, 0L, 16, composer, 384, 3)
        }
    }
}
