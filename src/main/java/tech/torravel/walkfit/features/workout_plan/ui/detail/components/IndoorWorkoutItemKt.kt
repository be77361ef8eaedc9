/*
 * Renders one indoor workout as a selectable card, with a title row holding an info icon and a
 * completed badge, and a row of three goal values for duration, calories and steps. A single
 * transition driven by the item's selected flag feeds every animated color and the info icon
 * crossfade, so the whole card changes together when selection flips. Goal values go through
 * GoalRow, which maps a goal type to its icon and unit label. Both composables need a
 * WalkExtraTypography provided through LocalExtraTypography, and both reject the distance goal
 * type.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import tech.torravel.fitapps_compose_core.extensions.clickableWithoutRipple
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.models.history.activities.enums.GoalType

/**
 * Draws the card for item. onClick fires only while the card is unselected, and onInfoClick fires
 * only from the info icon, which is present only while the card is selected.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun IndoorWorkoutItem(
    item: WorkoutItem.Indoor,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every animateColor call and the Crossfade below read this one transition, so they all start
    // and finish together when isSelected changes.
    val transition = updateTransition(item.isSelected, label = "selected")

    // Selected cards fill with primary and unselected ones with surface.
    val backgroundColor by transition.animateColor(
        label = "",
    ) { isSelected ->
        if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    }
    // Passed as the Surface content color, so children that read the local content color switch
    // between onPrimary and onSurface.
    val border by transition.animateColor(
        label = "",
    ) { isSelected ->
        if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
    }

    // Because enabled is tied to the unselected state, tapping a card that is already selected
    // does nothing, so onClick only moves the selection onto this item.
    Surface(
        onClick = onClick,
        modifier = modifier.applyShadow(shape = MaterialTheme.shapes.large),
        enabled = item.isSelected.not(),
        color = backgroundColor,
        contentColor = border,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MaterialTheme.typography
                // Throws IllegalStateException during composition when the theme supplies no
                // WalkExtraTypography, for example when the card is composed outside the app
                // theme.
                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Kept to one line, so a long name is cut with an ellipsis instead of pushing the
                // icons off the row.
                Text(
                    text = item.name,
                    modifier = Modifier.padding(top = 20.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = titleTypography.title,
                )
                // Fades between showing the info icon and showing nothing, following the same
                // selection transition as the colors.
                transition.Crossfade { isSelected ->
                    if (isSelected) {
                        Icon(
                            modifier = Modifier
                                .padding(start = 5.dp, top = 20.dp)
                                .clickableWithoutRipple(enabled = true, onClick = { onInfoClick() }),
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onPrimary,
                        )
                    }
                }
                // Takes all leftover width so the completed badge sits at the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                if (item.isCompleted) {
                    // This animation exists only while the item is completed. Its unselected tint
                    // matches the selected background color.
                    val color by transition.animateColor(
                        label = "",
                    ) { isSelected ->
                        if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary
                    }
                    Icon(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_completed),
                        contentDescription = null,
                        tint = color,
                    )
                }
            }
            // SpaceBetween puts time at the start, steps at the end and calories between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Uses the same pair as the surface content color, so the goal icons
                // follow the card's selection state.
                val color by transition.animateColor(
                    label = "",
                ) { isSelected ->
                    if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
                }
                GoalRow(
                    text = TimeProperty.formatMinutes(minutes = item.duration.inWholeMinutes),
                    type = GoalType.TIME,
                    tint = color,
                )
                GoalRow(
                    text = item.calories.roundToInt().toString(),
                    type = GoalType.CALORIES,
                    tint = color,
                )
                GoalRow(
                    text = StepsProperty.formatSteps(item.steps),
                    type = GoalType.STEPS,
                    tint = color,
                )
            }
        }
    }
}

/**
 * Shows an icon, a value and a unit label for one goal type on a single line, with the icon tinted
 * by tint.
 */
@Composable
fun GoalRow(
    text: String,
    type: GoalType,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(
                id = when (type) {
                    // This when expression has no else branch, so any new GoalType value stops
                    // compilation here and in the label mapping below until a branch is added.
                    GoalType.STEPS -> R.drawable.ic_steps
                    GoalType.CALORIES -> R.drawable.ic_calories
                    GoalType.TIME -> R.drawable.ic_time
                    // error throws IllegalStateException, so a distance goal crashes composition
                    // instead of drawing an empty icon.
                    GoalType.DISTANCE -> error("Distance is unsupported type for Indoor workouts")
                }
            ),
            tint = tint,
            contentDescription = null,
        )
        MaterialTheme.typography
        // Uses the same typography lookup as the title row, and throws when the theme lacks
        // WalkExtraTypography.
        val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(start = 5.dp),
            maxLines = 1,
            style = valueTypography.caption,
        )
        MaterialTheme.typography
        val unitTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Shows the unit label after the value with a 4dp gap, chosen by the same type mapping as
        // the icon.
        Text(
            text = stringResource(
                id = when (type) {
                    GoalType.STEPS -> R.string.goal_steps
                    GoalType.CALORIES -> R.string.goal_calories
                    GoalType.TIME -> R.string.goal_time
                    GoalType.DISTANCE -> error("Distance is unsupported type for Indoor workouts")
                }
            ),
            modifier = Modifier.padding(start = 4.dp),
            maxLines = 1,
            style = unitTypography.caption,
        )
    }
}
