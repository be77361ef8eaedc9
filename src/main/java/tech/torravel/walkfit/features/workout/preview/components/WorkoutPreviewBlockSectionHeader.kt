/*
 * Renders the header of one workout preview block. It shows an optional title, with an optional
 * divider above it, and then a row with the block's duration in whole minutes. For blocks with
 * more than one round, the row also shows a round icon and a pluralized round count. Text styles
 * come from a private helper that throws unless the theme's extra typography is
 * WalkExtraTypography.
 */
package tech.torravel.walkfit.features.workout.preview.components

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
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.Divider
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

@Composable
internal fun WorkoutPreviewBlockSectionHeader(
    item: WorkoutPreviewListItem.Block,
    modifier: Modifier = Modifier
) {
    // The outer 24dp top and 12dp bottom padding is applied on top of any caller modifier, so
    // callers cannot remove it.
    Surface(
        modifier = modifier.padding(top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.colors.surface,
    ) {
        Column {
            if (item.showTitle) {
                // The divider is drawn only when the title is also shown, and it sits 24dp above
                // the title.
                if (item.showTitleDivider) {
                    Divider(modifier = Modifier.padding(bottom = 24.dp))
                }
                Text(
                    text = stringResource(
                        when (item.type) {
                            // Because this `when` is an expression with no else branch, it must
                            // cover every Type, so adding a Type needs a matching string branch
                            // here.
                            WorkoutPreviewListItem.Block.Type.WarmUp -> {
                                R.string.workout_preview_section_warm_up_title
                            }
                            WorkoutPreviewListItem.Block.Type.Training -> {
                                R.string.workout_preview_section_training_title
                            }
                            WorkoutPreviewListItem.Block.Type.CoolDown -> {
                                R.string.workout_preview_section_cool_down_title
                            }
                        }
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    maxLines = 1,
                    style = walkExtraTypography().title
                )
            }

            // `toMinutes` truncates, so a duration of 150 seconds shows as 2 and anything under a
            // minute shows as 0.
            val durationMin = remember(item.duration) {
                item.duration.toMinutes().toInt()
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppContentAlpha {
                    // For a 45-minute block the text becomes "45" followed by a space and this
                    // unit label.
                    val label = stringResource(R.string.units_min)
                    Text(
                        text = remember(key1 = durationMin) { "$durationMin $label" },
                        maxLines = 1,
                        style = walkExtraTypography().duration
                    )
                }
                // The weighted spacer takes the leftover width, pushing the round info to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                // A block with one round, or zero rounds, shows only the duration.
                if (item.rounds > 1) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_round_arrow_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 8.dp)
                            .size(20.dp),
                        tint = LocalContentColor.current
                    )
                    // `count` picks the plural form and the trailing argument fills the number, so
                    // 3 rounds uses the "other" form with 3 inserted.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.workout_preview_section_rounds_amount,
                            count = item.rounds,
                            item.rounds,
                        ),
                        maxLines = 1,
                        style = walkExtraTypography().title
                    )
                }
            }
        }
    }
}

// The extra typography provided by the theme must be the walk-specific one.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast gives null for any other typography type, which turns into an
    // IllegalStateException during composition.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}
