/*
 * Defines a shared composable lambda that draws the reminders list screen's caption text at full
 * width, with side and top padding, in the app's extended typography.
 */
package tech.torravel.walkfit.features.reminder.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Reads the extra typography from LocalExtraTypography, which must be a WalkExtraTypography. If no
 * instance of that type is provided, the safe cast gives null and error() throws
 * IllegalStateException during composition.
 */
internal val screenTextLambda: @Composable (() -> Unit) = {
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Text(
        text = stringResource(tech.torravel.walkfit.res.R.string.reminders_list_screen_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 4.dp),
        style = extraTypography.captionLarge,
    )
}
