/*
 * Shared composable lambdas for the workout-complete screen's top bar: a centered, full-width
 * congratulation title styled with the walk app's extra typography, and a top bar that takes that
 * title as its content.
 */
package tech.torravel.walkfit.features.workout.ui.complete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ContentTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Runs in the RowScope of the top bar, so the title fills the row between the 16dp side paddings;
 * reading the extra typography throws IllegalStateException when the theme supplies any other
 * typography type, so this title composes only under the walk app's theme.
 */
internal val workoutCompleteTitle: @Composable (RowScope.() -> Unit) = {
    MaterialTheme.typography
    // The theme must provide the app's own extra typography
    val extraTypography: WalkExtraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
            )
            .fillMaxWidth(),
        text = stringResource(id = R.string.common_great_job_exclamation_mark),
        style = extraTypography.subtitleLarge,
        textAlign = TextAlign.Center,
    )
}

/**
 * As a top-level value, every caller reuses this same lambda instance.
 */
internal val workoutCompleteTopAppBar: @Composable (() -> Unit) = {
    ContentTopAppBar(content = workoutCompleteTitle)
}
