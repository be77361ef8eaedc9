/*
 * Maps a bottom sheet state to a chevron icon, tinted with the icon color from the app's extra
 * colors. The when expression covers both BottomSheetValue cases, so it needs no else branch. The
 * cast comes before the icon is drawn: if LocalExtraColors holds anything other than
 * WalkExtraColors, composition fails with an IllegalStateException.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

val bottomSheetSnapLambda: @Composable (BottomSheetValue) -> Unit = { sheetValue ->
    val drawableId = when (sheetValue) {
        // A collapsed sheet shows the up chevron.
        BottomSheetValue.Collapsed -> R.drawable.vic_ic_chevron_up
        // An expanded sheet shows the down chevron.
        BottomSheetValue.Expanded -> R.drawable.vic_ic_chevron_down
    }
    val painter = painterResource(id = drawableId)
    MaterialTheme.colors
    // The extra colors must be provided by the app theme as WalkExtraColors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Icon(
        painter = painter,
        contentDescription = null,
        tint = extraColors.iconColor
    )
}
