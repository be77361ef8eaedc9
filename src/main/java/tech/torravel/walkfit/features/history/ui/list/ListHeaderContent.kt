package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable

/**
 * Body of ListHeaderLambda; it has no inputs.
 */
internal object ListHeaderContent {
    @Composable
    operator fun invoke() {
        ListHeader()
    }
}
