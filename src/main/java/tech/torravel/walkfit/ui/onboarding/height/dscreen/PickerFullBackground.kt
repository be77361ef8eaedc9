/*
 * Defines a composable background that fills the full width of its BoxScope with the theme's
 * pickerSelectionBackground color, with square corners and no padding.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Unlike the padded variants it applies no padding and uses RectangleShape, so in a 360dp-wide
 * scope all 360dp are colored; it still throws if LocalExtraColors is not a WalkExtraColors.
 */
internal val pickerFullBackground: @Composable BoxScope.() -> Unit = {
    // The provided extra colors must be the app's own WalkExtraColors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = extraColors.pickerSelectionBackground,
                shape = RectangleShape
            )
    )
}
