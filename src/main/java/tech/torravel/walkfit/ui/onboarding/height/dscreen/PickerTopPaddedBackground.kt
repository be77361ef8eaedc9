/*
 * Defines a composable background in the theme's pickerSelectionBackground color, inset 16dp from
 * the start edge, with its start corners rounded by Dimens.Shapes.cornerSmall.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Its modifier chain matches pickerStartPaddedBackground step for step, so both draw the same box;
 * a change meant for only one of them must be made in its own file. fillMaxWidth after padding
 * fills the width that is left, for example 344dp of a 360dp scope.
 */
internal val pickerTopPaddedBackground: @Composable BoxScope.() -> Unit = {
    // The provided extra colors must be the app's own WalkExtraColors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth()
            .background(
                color = extraColors.pickerSelectionBackground,
                shape = roundedCornerShape(
                    start = Dimens.Shapes.cornerSmall
                )
            )
    )
}
