/*
 * Builds the text column of the today-workout error card: a full-width title, then a caption
 * beneath it, each picked from string resources by the error's type. NetworkError and UnknownError
 * map to their own title and caption pair. Both styles come from LocalExtraTypography, which must
 * hold a WalkExtraTypography; any other instance makes composition throw IllegalStateException.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Error

@Composable
internal fun TodayWorkoutErrorItemContent(
    error: Error,
) {
    Column(
        modifier = Modifier,
    ) {
        // The when is used as an expression, so it must cover every Error.Type; a new type will
        // not compile until it gets a title string here and a caption string below.
        val title = stringResource(
            id = when (error.type) {
                Error.Type.NetworkError -> R.string.home_today_workout_status_error_network_title
                Error.Type.UnknownError -> R.string.home_today_workout_status_error_title
            },
        )
        MaterialTheme.typography
        // subtitleLarge and captionLarge exist only on WalkExtraTypography, so the cast has no
        // fallback: a theme that provides another extra-typography type fails here.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = titleTypography.subtitleLarge,
        )
        // Only the caption sits inside MediumContentAlphaProvider, so the title keeps the
        // surrounding content alpha while the caption takes whatever alpha that provider sets.
        MediumContentAlphaProvider {
            val caption = stringResource(
                id = when (error.type) {
                    Error.Type.NetworkError -> R.string.home_today_workout_status_error_network_caption
                    Error.Type.UnknownError -> R.string.home_today_workout_status_error_caption
                },
            )
            MaterialTheme.typography
            val captionTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
            // The 4 dp top padding is the only spacing between caption and title, since the Column
            // itself adds none.
            Text(
                text = caption,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                style = captionTypography.captionLarge,
            )
        }
    }
}
