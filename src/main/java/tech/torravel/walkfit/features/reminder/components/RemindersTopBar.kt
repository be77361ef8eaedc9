/*
 * Builds the reminders screen's top app bar by wrapping WalkTopAppBar with a back button, the
 * caller's actions and the surface colour as background. The title slot shows one line of
 * auto-sizing text, resolved from the given string resource and styled with the Walk extra
 * typography. When the resource id is null, the title slot renders nothing.
 */
package tech.torravel.walkfit.features.reminder.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun RemindersTopBar(
    @StringRes titleResId: Int?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {}
) {
    WalkTopAppBar(
        modifier = modifier
            .fillMaxWidth(),
        navigationIcon = {
            BackButton()
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.surface,
        title = {
            titleResId?.let { title ->
                val titleModifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                val text = stringResource(id = title)
                MaterialTheme.typography
                // The theme's extra typography must be a WalkExtraTypography. If it is missing or
                // of another type, composition fails with IllegalStateException rather than
                // falling back to a default style.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // weight(1f) makes the title fill the row space left between the back button and
                // the actions. Auto-sizing keeps a long title on its single line.
                AutoSizeTextString(
                    text = text,
                    style = extraTypography.titleSmall,
                    maxLines = 1,
                    modifier = titleModifier
                )
            }
        }
    )
}
