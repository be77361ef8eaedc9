package tech.torravel.walkfit.features.auth.ui.check_mail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs the screen composable with the arguments it was first called with.
internal class RecomposeLambda(
    private val viewModel: CheckTempPasswordMailViewModel,
    private val modifier: Modifier,
    private val showTopBar: Boolean,
) {

    /**
     * Arguments are fixed at construction; passing changed values needs a new instance.
     */
    @Composable
    operator fun invoke() {
        CheckTempPasswordMailScreen(viewModel, modifier, showTopBar)
    }
}
