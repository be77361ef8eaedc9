/*
 * Helpers for drawing secondary content at a lower alpha, in three forms. Providers set
 * LocalContentAlpha for the lambda they wrap. Colour functions copy LocalContentColor with a fixed
 * alpha. Plain functions return the medium alpha as a float. Every alias routes to
 * MediumContentAlphaProvider or mediumContentColor, so changing MEDIUM_CONTENT_ALPHA moves all of
 * them at once.
 */
package tech.torravel.walkfit.components_compose.theme

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

@Composable
@ReadOnlyComposable
fun mediumContentColor() = LocalContentColor.current.copy(
    alpha = AppContentAlpha.MEDIUM_CONTENT_ALPHA
)

/**
 * A provider nested inside a medium-alpha subtree overrides the outer value for its own lambda, so
 * this brings full alpha back for part of that subtree.
 */
@Composable
fun HighContentAlphaProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides AppContentAlpha.HIGH_CONTENT_ALPHA,
        content = content
    )
}

@Composable
fun MediumContentAlphaProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides AppContentAlpha.MEDIUM_CONTENT_ALPHA,
        content = content
    )
}

/** Alpha of disabled content. */
const val AppDisabledContentAlpha = 0.4f

/** The names the screens use for secondary (medium alpha) content. */
@Composable
fun ProvideAppContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun MediumContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun AppContentAlphaProvider(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun AppContentAlphaMedium(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun ContentAlphaMedium(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun AppSecondaryContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun HintContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun ProvideContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun ProvideMediumContentAlpha(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

@Composable
fun SecondaryTextContentProvider(content: @Composable () -> Unit) = MediumContentAlphaProvider(content)

/** The medium alpha, for drawing that takes an alpha instead of a content colour. */
fun contentAlpha(): Float = AppContentAlpha.MEDIUM_CONTENT_ALPHA

/**
 * These alpha functions are not composable, so they also work outside composition, for example in
 * a draw scope.
 */
fun appContentAlpha(): Float = AppContentAlpha.MEDIUM_CONTENT_ALPHA

fun unselectedContentAlpha(): Float = AppContentAlpha.MEDIUM_CONTENT_ALPHA

/** The current content colour at the medium alpha. */
@Composable
@ReadOnlyComposable
fun appContentColor() = mediumContentColor()

@Composable
@ReadOnlyComposable
fun contentColorMedium() = mediumContentColor()

@Composable
@ReadOnlyComposable
fun emphasizeMedium() = mediumContentColor()

@Composable
@ReadOnlyComposable
fun mediumAlphaContentColor() = mediumContentColor()

@Composable
@ReadOnlyComposable
fun secondaryContentColor() = mediumContentColor()

/** The current content colour at full alpha. */
@Composable
@ReadOnlyComposable
fun highContentColor() = LocalContentColor.current.copy(alpha = AppContentAlpha.HIGH_CONTENT_ALPHA)
