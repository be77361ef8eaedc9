/*
 * Draws the completion screen's centered app bar title from a string resource.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.free_walk.R

@Composable
internal fun FreeWalkCompleteTitle() {
    // Padding is applied before fillMaxWidth, so the text spans the full width minus 16dp on each
    // side.
    val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
    val text = stringResource(R.string.rate_exercise_screen_text)
    // Requires the theme to provide WalkExtraTypography as the extra typography. Any other value,
    // including null, throws during composition instead of falling back to a default style.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = typography.appBarTitle,
    )
}
