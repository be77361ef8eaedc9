/*
 * Draws the header above one workout block in the preview list. An optional divider and a
 * localized title, chosen by block type, come first. Below them is a row with the block's duration
 * in whole minutes on the left. For blocks with more than one round, a repeat icon and a
 * pluralized round count sit at the right edge of that row. Every text style comes from the
 * theme's WalkExtraTypography, and composition fails if the theme does not provide it.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

@Composable
fun WorkoutPreviewBlockSectionHeader(
    item: WorkoutPreviewListItem.Block,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier to add 24dp above and 12dp below the
    // header, and the Surface fills with the theme background colour.
    Surface(
        modifier = modifier.padding(top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.colors.background,
    ) {
        Column {
            // When showTitle is false, both the divider and the title are skipped; the divider
            // appears only when both flags are true.
            if (item.showTitle) {
                if (item.showTitleDivider) {
                    HorizontalDivider(modifier = Modifier.padding(bottom = 24.dp))
                }
                // Because this when is used as an expression, it must cover every Type value, so
                // adding a type needs a new title string here.
                val title = when (item.type) {
                    WorkoutPreviewListItem.Block.Type.CoolDown -> stringResource(id = R.string.workout_preview_cool_down_title)
                    WorkoutPreviewListItem.Block.Type.WarmUp -> stringResource(id = R.string.workout_preview_warm_up_title)
                    WorkoutPreviewListItem.Block.Type.Training -> stringResource(id = R.string.workout_preview_training_title)
                }
                // This is the same WalkExtraTypography lookup as in the other blocks, and it fails
                // with this error if the theme does not supply one.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = typography.subtitleLarge,
                    maxLines = 1,
                )
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // toLong truncates toward zero, so 90 seconds gives 1 and 59 seconds gives 0. The
                // value is recomputed only when duration changes.
                val durationInMinutes =
                    remember(item.duration) { item.duration.toLong(DurationUnit.MINUTES) }

                MediumContentAlphaProvider {
                    val minShort = stringResource(R.string.common_min_short)
                    // Keyed on the minute count alone, so for example 5 becomes "5 " followed by
                    // the short minute label.
                    val durationText = remember(durationInMinutes) { "$durationInMinutes $minShort" }
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = durationText,
                        style = typography.bodyLarge,
                        maxLines = 1,
                    )
                }

                // The weighted spacer takes up all leftover width, which pushes the rounds icon
                // and text to the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // A block with 0 or 1 round shows no icon and no count.
                if (item.rounds > 1) {
                    Icon(
                        painter = painterResource(R.drawable.ic_refresh),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 8.dp)
                            .size(20.dp),
                        tint = LocalContentColor.current,
                    )

                    // item.rounds is passed twice: once to choose the plural form and once as the
                    // format argument, giving for example "3 rounds".
                    val roundsText = pluralStringResource(R.plurals.workout_rounds, item.rounds, item.rounds)
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = roundsText,
                        style = typography.subtitleLarge,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
