/*
 * Supplies two Header previews as shared ComposableLambda values, each wrapping a singleton
 * content class under a fixed key. Both contents call Header with a no-op action, the app bar
 * height and 194f. One passes 1.0f as the third argument. The other passes 0.0f and also feeds
 * 194f into its modifier chain.
 */
package tech.torravel.walkfit.features.workout.plan.ui.components

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.theme.Dimens

// Composable header previews kept as singletons.
internal object HeaderPreviewLambdas {
    val headerPreview: ComposableLambda =
        composableLambdaInstance(2127082415, false, HeaderPreviewContent.instance)
    val fixedHeightHeaderPreview: ComposableLambda =
        composableLambdaInstance(1355435222, false, FixedHeightHeaderPreviewContent.instance)
}

internal class HeaderPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Header is drawn again unless the changed bits under mask 0xb equal exactly 2 and the
        // composer reports it is skipping; in that case the group is jumped over.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Header(
                null,
                true,
                1.0f,
                HeaderPreviewNoOpAction.instance,
                Dimens.AppBar.height,
                194f,
                Modifier.e(1.0f),
                composer,
                1772982,
                0
            )
        }
    }

    companion object {
        val instance = HeaderPreviewContent()
    }
}

internal class FixedHeightHeaderPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One local supplies both the value given to Header and the value fed into the
            // modifier chain, so the two cannot drift apart.
            val height = 194f
            Header(
                null,
                true,
                0.0f,
                FixedHeightHeaderPreviewNoOpAction.instance,
                Dimens.AppBar.height,
                height,
                Modifier.e(1.0f).f(height),
                composer,
                1772982,
                0
            )
        }
    }

    companion object {
        val instance = FixedHeightHeaderPreviewContent()
    }
}

/**
 * Each preview has its own empty action, held as one companion instance so every recomposition
 * passes the same object.
 */
internal class HeaderPreviewNoOpAction : () -> Unit {
    override fun invoke() {

    }

    companion object {
        val instance = HeaderPreviewNoOpAction()
    }
}

internal class FixedHeightHeaderPreviewNoOpAction : () -> Unit {
    override fun invoke() {

    }

    companion object {
        val instance = FixedHeightHeaderPreviewNoOpAction()
    }
}
