package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.R

internal object ErrorMessageContent {
    @Composable
    operator fun invoke() {
        // The sample text ends with a space and is passed unchanged.
        ErrorMessage(R.drawable.ic_clear_search, "Some error long message to fill text field ")
    }
}
