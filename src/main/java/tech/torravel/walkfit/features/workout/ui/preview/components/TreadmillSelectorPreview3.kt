/*
 * Composes a help text from a string resource, styled with the app's extra typography, and
 * TreadmillSelectorPreview4 reuses it as its inner content.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The safe cast fails when LocalExtraTypography holds null or any other typography type, so this
 * lambda throws IllegalStateException unless a WalkExtraTypography is provided above it.
 */
internal val TreadmillSelectorPreview3: @Composable () -> Unit = {
    val text = stringResource(id = R.string.workout_preview_treading_help_text)
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        style = typography.captionLarge,
    )
}
