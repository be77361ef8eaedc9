/*
 * Builds the content of a save button placed in a Box: the save-changes string as a Text that
 * calls onClick when tapped.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.walkfit.R

/**
 * contentColor is passed as State and read inside the lambda, so a color change recomposes only
 * this text. enabled is handed to the clickable modifier, and text that is too long ends in an
 * ellipsis.
 */
internal fun SaveButtonContent(
    enabled: Boolean,
    onClick: () -> Unit,
    textStyle: TextStyle,
    contentColor: State<Color>,
): @Composable BoxScope.() -> Unit = {
    Text(
        modifier = Modifier.clickable(onClick = onClick, enabled = enabled),
        text = stringResource(id = R.string.personal_plan_save_changes),
        style = textStyle,
        color = contentColor.value,
        overflow = TextOverflow.Ellipsis,
    )
}
