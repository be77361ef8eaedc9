/*
 * Previews TotalValueLabel for calories after loading has finished, with a fixed value of 200 in
 * metric units. The title colour comes from the theme's WalkExtraColors.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Preview
@Composable
internal fun MyDayItemCaloriesPreview() {
    MaterialTheme.colors
    // Fails with an explicit message unless the theme provides WalkExtraColors, because
    // labelBackground exists only there.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

    // initialLoading is false, so the label is shown in its loaded state.
    TotalValueLabel(
        title = "TEST",
        titleColor = extraColors.labelBackground,
        value = 200f,
        goalType = GoalType.Calories,
        units = Units.METRIC,
        valueColor = LocalContentColor.current,
        initialLoading = false,
    )
}
