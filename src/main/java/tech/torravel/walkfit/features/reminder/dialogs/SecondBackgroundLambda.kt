package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.RoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

// Rounded background on the end side of the picker's selected row
internal val TimePickerEndSelectionBackground: @Composable BoxScope.() -> Unit = {
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxSize()
            .background(
                color = colors.pickerSelectionBackground,
                shape = RoundedCornerShape(end = Dimens.Shapes.cornerSmall)
            )
    )
}
