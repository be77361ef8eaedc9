/*
 * Holds the guides screen's top app bar as one shared composable lambda, so the same instance is
 * reused instead of being created again.
 */
package tech.torravel.walkfit.ui.settings.guides

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar

internal object ComposableSingletons {

    object GuidesFragmentKt {
        val topAppBarLambda: @Composable (() -> Unit) = {
            WalkTopAppBar(text = stringResource(R.string.guides_fragment_title))
        }
    }
}
