/*
 * Draws one settings row with a label for the item type, a one-line summary of the chosen goals
 * and a chevron, and reports taps through onItemClick. Each goal in NavigateItemData is mapped to
 * a localized string and the strings are joined into the summary. An empty goal list shows a
 * choose prompt instead. Text styles and the icon tint come from two private lookups that read the
 * theme's extra composition locals and throw if those are not the app's own types.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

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
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlinx.collections.immutable.persistentListOf

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.Goal

@Composable
fun NavigateItem(
    data: PersonalDetailItemData.NavigateItemData,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before clickable in the chain, so the click area covers the whole
    // full-width row drawn on the surface color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RectangleShape
            )
            .clickable(onClick = onItemClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = toLabel(data.type),
            maxLines = 1,
            style = walkTypography().body1
        )
        // Weight 1f gives this box all the width left between the label and the chevron, and
        // CenterEnd pushes the value text against the chevron.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            if (data.items.isNotEmpty()) {
                val goalNames = data.items.mapNotNull {
                    // The when has no else branch, so adding a Goal constant stops this from
                    // compiling until it gets a case here.
                    when (it) {
                        Goal.RELIEVE_STRESS -> {
                            stringResource(R.string.personal_details_goals_relieve_stress)
                        }

                        Goal.IMPROVE_HEART -> {
                            stringResource(R.string.personal_details_goals_improve_heart)
                        }

                        Goal.GET_OUTDOORS -> {
                            stringResource(R.string.personal_details_goals_get_outdoors)
                        }

                        Goal.LOSE_WEIGHT -> {
                            stringResource(R.string.personal_details_goals_lose_weight)
                        }

                        Goal.GET_TONED -> {
                            stringResource(R.string.personal_details_goals_get_toned)
                        }

                        // These goals map to null and mapNotNull drops them, so a list holding
                        // only them gives an empty summary while the choose prompt stays hidden.
                        Goal.DANCING, Goal.INDOOR_WALKING -> null
                    }
                }
                // stringResource is composable and cannot run inside remember's block, so the
                // mapping runs on every composition and only the join is cached, keyed on the goal
                // list. joinToString separates with a comma and a space, so LOSE_WEIGHT and
                // GET_TONED become their two strings as "A, B".
                val goalText = remember(data.items) {
                    goalNames.joinToString()
                }
                Text(
                    text = goalText,
                    maxLines = 1,
                    style = walkTypography().caption
                )
            } else {
                // With no goals, a choose prompt takes the summary's place, wrapped in
                // AppContentAlpha; the start padding keeps it clear of the label.
                AppContentAlpha {
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(R.string.action_choose),
                        style = walkTypography().caption
                    )
                }
            }
        }
        // The chevron is decorative, so its null content description keeps screen readers from
        // announcing it.
        Icon(
            modifier = Modifier.padding(end = 16.dp),
            painter = painterResource(R.drawable.ic_chevron_right_24),
            tint = walkColors().icon,
            contentDescription = null
        )
    }
}

// The theme must provide the app's own typography; anything else is a setup error
@Composable
@ReadOnlyComposable
private fun walkTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

// The theme must provide the app's own colors; anything else is a setup error
@Composable
@ReadOnlyComposable
private fun walkColors(): WalkExtraColors =
    LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Renders a row with two goals, which exercises the join path; the style and tint lookups throw
 * unless the surrounding theme supplies the Walk extras.
 */
@Preview
@Composable
private fun NavigateItemPreview() {
    ThemedSurface {
        NavigateItem(
            data = PersonalDetailItemData.NavigateItemData(
                type = PersonalDetailsItemType.PersonalGoals,
                items = persistentListOf(Goal.LOSE_WEIGHT, Goal.GET_TONED)
            ),
            onItemClick = {}
        )
    }
}
