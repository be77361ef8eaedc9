/*
 * Builds Material `ButtonColors` for four button styles by combining `MaterialTheme` colours with
 * the `WalkExtraColors` read from the `LocalExtraColors` composition local. Each builder must run
 * inside a composition whose theme provides a `WalkExtraColors` instance, or it throws
 * `IllegalStateException`. The alias functions at the end delegate to the primary or secondary
 * builder, so screens that call them follow any change made there.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

object WalkButtonColors {

    /**
     * Enabled state uses the theme primary colour with its matching content colour; disabled state
     * keeps that same content colour at 0.8 alpha over `buttonPrimaryDisabled`.
     */
    @Composable
    fun primaryButtonColors(): ButtonColors {
        val background = MaterialTheme.colors.primary
        val content = contentColorFor(background)
        // `as?` gives null when the local is missing or holds another `ExtraColors` type, and the
        // elvis turns either case into an exception naming `WalkExtraColors`.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // This is the enabled content colour with alpha replaced by 0.8, so a disabled primary
        // button differs in text and icon opacity but not in hue.
        val disabledContent = contentColorFor(background).copy(alpha = 0.8f)

        return ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = extraColors.buttonPrimaryDisabled,
            disabledContentColor = disabledContent
        )
    }

    /**
     * Background comes from `buttonSecondary`, while the content colour is derived from
     * `MaterialTheme.colors.surface`, so the two are chosen independently.
     */
    @Composable
    fun secondaryButtonColors(): ButtonColors {
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        val content = contentColorFor(MaterialTheme.colors.surface)
        // Each disabled colour repeats the cast and null check on `LocalExtraColors.current`, so
        // every lookup here can throw on its own if the theme is wrong.
        val disabledBackground = (
            LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ).buttonDisabled
        val disabledContent = (
            LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ).contentDisabled

        return ButtonDefaults.buttonColors(
            backgroundColor = extraColors.buttonSecondary,
            contentColor = content,
            disabledBackgroundColor = disabledBackground,
            disabledContentColor = disabledContent
        )
    }

    /**
     * Uses the theme secondary colour as background, with its matching content colour; the
     * disabled pair comes from `buttonDisabled` and `contentDisabled`, the same two fields the
     * secondary style uses.
     */
    @Composable
    fun tertiaryButtonColors(): ButtonColors {
        val background = MaterialTheme.colors.secondary
        val content = contentColorFor(MaterialTheme.colors.secondary)
        val disabledBackground = (
            LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ).buttonDisabled
        val disabledContent = (
            LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ).contentDisabled

        return ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = disabledBackground,
            disabledContentColor = disabledContent
        )
    }

    /**
     * Background is `Color.Transparent` in both states, so only the content changes when disabled:
     * it goes from primary to `contentDisabled`.
     */
    @Composable
    fun transparentButtonColors(): ButtonColors {
        val background = Color.Transparent
        val content = MaterialTheme.colors.primary
        val disabledContent = (
            LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ).contentDisabled

        return ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = background,
            disabledContentColor = disabledContent
        )
    }

    /** The names some screens use for the primary and secondary button colours. */
    @Composable
    fun primary(): ButtonColors = primaryButtonColors()

    /**
     * `positive`, `buttonColors` and `colors` also delegate to `primaryButtonColors`, so they
     * always match it exactly.
     */
    @Composable
    fun positive(): ButtonColors = primaryButtonColors()

    @Composable
    fun buttonColors(): ButtonColors = primaryButtonColors()

    @Composable
    fun colors(): ButtonColors = primaryButtonColors()

    @Composable
    fun secondary(): ButtonColors = secondaryButtonColors()
}
