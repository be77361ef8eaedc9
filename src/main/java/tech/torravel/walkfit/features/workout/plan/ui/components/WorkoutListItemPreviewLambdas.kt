/*
 * Exposes one TitleValueItem preview as a shared ComposableLambda under a fixed key; its content
 * skips under the 0xb mask test or else draws the item.
 */
package tech.torravel.walkfit.features.workout.plan.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import tech.torravel.walkfit.components_compose.theme.contentAlpha

// Composable workout list item preview kept as a singleton.
internal object WorkoutListItemPreviewLambdas {
    val titleValueItemPreview: ComposableLambda =
        composableLambdaInstance(-1334492305, false, WorkoutListItemPreviewContent.instance)
}

internal class WorkoutListItemPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The alpha comes from contentAlpha, read through the same composer, so the item shows
            // the sample title and value at the theme's content alpha.
            TitleValueItem("Title", contentAlpha(composer), "100", null, composer, 390, 8)
        }
    }

    companion object {
        val instance = WorkoutListItemPreviewContent()
    }
}
