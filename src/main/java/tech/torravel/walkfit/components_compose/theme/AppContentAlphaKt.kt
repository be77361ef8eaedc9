package tech.torravel.walkfit.components_compose.theme

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Replaces the alpha of the current content colour rather than multiplying it, so a colour at 0.5
 * alpha comes back at 0.8. It only reads composition locals.
 */
@Composable
@ReadOnlyComposable
internal fun mediumContentColor() = LocalContentColor.current.copy(
    alpha = AppContentAlpha.MEDIUM_CONTENT_ALPHA
)

/**
 * Content inside sees a LocalContentAlpha of 1.0. A nested provider overrides it for its own
 * subtree.
 */
@Composable
fun HighContentAlphaProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides AppContentAlpha.HIGH_CONTENT_ALPHA,
        content = content
    )
}

/**
 * Same as HighContentAlphaProvider, but with 0.8 alpha for secondary content.
 */
@Composable
fun MediumContentAlphaProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides AppContentAlpha.MEDIUM_CONTENT_ALPHA,
        content = content
    )
}
