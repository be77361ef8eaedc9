package tech.torravel.walkfit.features.settings.integrations.ui.wear

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WalkTopAppBar

/**
* Shared composable lambda for the wear integration screen:
* a top app bar with an empty title.
*/
object ComposableSingletons {
    /**
     * Created once and held here, so every caller shares this same lambda instance.
     */
    val topAppBarLambda: @Composable () -> Unit = {
        WalkTopAppBar("")
    }
}
