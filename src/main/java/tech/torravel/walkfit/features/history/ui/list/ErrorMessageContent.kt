package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.R

internal object ErrorMessageContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The sample text ends with a space and is passed unchanged; composer sits mid-list in
            // this call.
            ErrorMessage(R.drawable.ic_clear_search, 48, 4, composer, null, "Some error long message to fill text field ")
        }
    }
}
