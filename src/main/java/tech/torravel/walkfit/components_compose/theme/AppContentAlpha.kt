package tech.torravel.walkfit.components_compose.theme

import androidx.compose.runtime.Composable

/**
 * Alpha levels for foreground content. HIGH is fully opaque and MEDIUM keeps 80% opacity.
 */
object AppContentAlpha {

    const val HIGH_CONTENT_ALPHA = 1.0f
    const val MEDIUM_CONTENT_ALPHA = 0.8f

    /** `AppContentAlpha { ... }` shows secondary content at the medium alpha. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

}
