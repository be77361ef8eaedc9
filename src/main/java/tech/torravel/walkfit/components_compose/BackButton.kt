/*
 * Shows an icon button that forwards a click to the back-press dispatcher taken from composition,
 * tinted by default with the app theme's primary icon color.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_core.extensions.currentOnBackPressedDispatcher
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * The default tint is evaluated only when the caller omits tint, and then throws
 * IllegalStateException if the theme lacks the app's extra colors.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    tint: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).iconPrimary,
) {
    // Read during composition, so the click lambda calls the dispatcher current at that time.
    val onBackPressedDispatcher = currentOnBackPressedDispatcher()
    WalkIconButtonResource(
        { onBackPressedDispatcher.onBackPressed() },
        // drawable resource id of the icon
        2131231756,
        modifier,
        tint,
    )
}
