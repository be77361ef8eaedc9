/*
 * Renders a single line of auto-sized caption text inside a row, aligned by baseline with its
 * siblings and styled by the walk-specific extra typography taken from the composition local.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun RowScope.WorkoutPropertyText(text: String) {
    // Fails during composition if the provided extra typography is missing or of another type,
    // because captionLarge is read from WalkExtraTypography.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    // The RowScope receiver is what makes alignByBaseline available here.
    AutoSizeTextString(
        text = text,
        modifier = Modifier
            .padding(start = 2.dp)
            .alignByBaseline(),
        style = typography.captionLarge,
        maxLines = 1
    )
}
