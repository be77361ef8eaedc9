/*
 * Draws a full-width, clickable settings row with three parts: the item type's title on the left,
 * a right-aligned summary of the selected goals, and a trailing arrow icon. The goals in
 * NavigateItemData are turned into localized names and joined into one line. An empty goal list
 * shows a dimmed placeholder title instead. A tap anywhere on the row calls onItemClick.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.Goal

/**
 * The current LocalExtraTypography must be a WalkExtraTypography and the current LocalExtraColors
 * a WalkExtraColors; if either is any other instance, error() throws IllegalStateException during
 * composition.
 */
@Composable
fun NavigateItem(
    data: PersonalDetailItemData.NavigateItemData,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before clickable, so the whole row width is the tap target. The
    // background comes before clickable, so the click indication is drawn over the surface color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onItemClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title comes from the row's type through getTypeTitle. The 16dp padding gives the
        // left inset, and the title is kept to one line.
        Text(
            text = data.type.getTypeTitle(),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).bodyLarge,
            modifier = Modifier.padding(16.dp),
            maxLines = 1,
        )

        // weight(1f) gives this box all the width left after the title and icon are measured.
        // CenterEnd pushes the summary up against the arrow.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            val goals = data.items

            if (goals.isNotEmpty()) {
                // Only five goals have labels here. DANCING, INDOOR_WALKING, STEP_AEROBICS and
                // TREADMILL map to null, and mapNotNull drops them. The when has no else, so
                // adding a Goal constant will not compile until it gets a branch here.
                val goalTitles = goals.mapNotNull {
                    when (it) {
                        Goal.GET_OUTDOORS -> stringResource(R.string.goal_get_outdoors)
                        Goal.GET_TONED -> stringResource(R.string.goal_getting_toned)
                        Goal.RELIEVE_STRESS -> stringResource(R.string.label_relieve_stress)
                        Goal.IMPROVE_HEART -> stringResource(R.string.goal_heart)
                        Goal.LOSE_WEIGHT -> stringResource(R.string.goal_lose_weight)
                        Goal.DANCING -> null
                        Goal.INDOOR_WALKING -> null
                        Goal.STEP_AEROBICS -> null
                        Goal.TREADMILL -> null
                    }
                }
                // The joined text is recomputed only when the goals list changes. joinToString
                // uses ", " and keeps the list order, so [LOSE_WEIGHT, GET_TONED] becomes the
                // lose-weight label, a comma and space, then the toned label.
                val goalsTitle = remember(goals) {
                    goalTitles.joinToString()
                }

                Text(
                    text = goalsTitle,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).subtitleLarge,
                    maxLines = 1,
                )
            } else {
                // With no goals selected, a placeholder title is shown at medium content alpha.
                MediumContentAlphaProvider {
                    NavigateItemTitle()
                }
            }
        }

        // A null contentDescription marks the arrow as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_next),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = (LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).iconTint,
        )
    }
}
