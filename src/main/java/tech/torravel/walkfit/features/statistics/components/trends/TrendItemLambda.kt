/*
 * Supplies a composable slot that draws one line of caption text in the secondary text style. On
 * each call it wraps the text in SecondaryTextContentProvider, resolves the app's extra typography
 * from LocalExtraTypography and draws the text with AutoSizeText. Composition fails at runtime if
 * a different extra typography implementation is provided.
 */
package tech.torravel.walkfit.features.statistics.components.trends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.SecondaryTextContentProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The getter returns a lambda that takes the text to show; it must run inside composition because
 * it reads LocalExtraTypography.current.
 */
private inline val trendItemLambda: @Composable (String) -> Unit
    get() = { text ->
        SecondaryTextContentProvider {
            MaterialTheme.typography
            // The extra typography provided by the theme must be the app's own implementation
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // The text is held to a single line across the full width, with AutoSizeText handling
            // the fit; captionLarge exists only on WalkExtraTypography, which is why the cast
            // above throws instead of falling back.
            AutoSizeText(
                text = text,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                maxLines = 1,
                style = typography.captionLarge
            )
        }
    }
