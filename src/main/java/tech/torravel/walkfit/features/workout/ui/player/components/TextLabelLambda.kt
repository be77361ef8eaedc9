/*
 * Visibility-animated content that shows a single line of text in the primary color, filling the
 * full width and ending in an ellipsis when the text is too long, styled with the label style of
 * the app's extra typography. The composable body is written as a lambda and then called as a
 * plain three-argument function with the received scope, composer and changed flags, so the text
 * is drawn inside the caller's composition.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

private class TextLabelLambda(
    private val text: String,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The lambda throws IllegalStateException when LocalExtraTypography does not hold a
        // WalkExtraTypography, for example under a theme that provides some other type or none at
        // all.
        val content: @Composable AnimatedVisibilityScope.() -> Unit = {
            MaterialTheme.typography
            // The app's extra typography must be provided by its theme
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier.fillMaxWidth(1f),
                text = text,
                color = MaterialTheme.colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = extraTypography.label,
            )
        }
        // The unchecked cast relies on a composable receiver lambda taking the composer and the
        // change flags as extra arguments; passing the caller's composer keeps the text in the
        // same composition.
        @Suppress("UNCHECKED_CAST")
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
