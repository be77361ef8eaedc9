/*
 * Renders one card in a workout plan list: the workout name with an optional premium or completed
 * icon, then a row of calories, distance and time. A single transition keyed on the item's
 * isSelected flag drives every animated color, so the background, content, checkmark and property
 * colors cross-fade together when selection changes. Each stat column is drawn by
 * WorkoutPropertyInfo. Both composables require the surrounding theme to supply a
 * WalkExtraTypography through LocalExtraTypography, and throw otherwise.
 */
package tech.torravel.walkfit.features.workout.plan.ui.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.math.roundToInt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem

/**
 * Shows a clickable card for one WorkoutItem and reports taps through onClick. It shows only what
 * the item already carries and holds no state of its own beyond the color animations.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutListItem(
    item: WorkoutItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This one transition is shared by all four animateColor calls below, so their colors always
    // change in step. Adding another animated color should read from it rather than start a new
    // transition.
    val transition = updateTransition(item.isSelected, "selected")
    val background by transition.animateColor { selected ->
        if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.a()
    }
    val contentColor by transition.animateColor { selected ->
        if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.c()
    }
    // Because enabled is the negation of isSelected, the already selected card ignores taps, so
    // onClick fires only when choosing a different item.
    Surface(
        onClick = onClick,
        modifier = modifier.withShape(MaterialTheme.shapes.c),
        enabled = !item.isSelected,
        color = background,
        contentColor = contentColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                MaterialTheme.typography
                // The cast fails and an IllegalStateException is thrown unless the enclosing theme
                // provides a WalkExtraTypography, so this card cannot be shown under a theme that
                // lacks it.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // weight(1f) gives the name all width left over after the trailing icon, and long
                // names are cut to one line with an ellipsis instead of pushing the icon off the
                // card.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.itemTitle
                )
                // The premium icon takes priority, so a premium item that is also completed shows
                // only the premium icon. An item that is neither shows no icon at all.
                if (item.isPremium) {
                    // Color.Unspecified leaves the drawable's own colors untinted, so this icon
                    // does not follow the selection animation.
                    Icon(
                        painter = painterResource(R.drawable.ic_premium_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .size(24.dp),
                        tint = Color.Unspecified
                    )
                } else if (item.isCompleted) {
                    // This color is only created while the checkmark branch is shown. It still
                    // follows the shared transition, so the checkmark switches between d() and g()
                    // with the rest of the card.
                    val checkmarkColor by transition.animateColor { selected ->
                        if (selected) MaterialTheme.colors.d() else MaterialTheme.colors.g()
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_checkmark_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .size(24.dp),
                        tint = checkmarkColor
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // All three stat columns share this color. When the item is not selected it is c()
                // at 80 percent alpha, slightly dimmer than the name.
                val propertyColor by transition.animateColor { selected ->
                    if (selected) MaterialTheme.colors.d() else MaterialTheme.colors.c().copy(alpha = 0.8f)
                }
                // Calories are rounded to the nearest whole number, for example 119.6 becomes
                // "120". The string is remembered and rebuilt only when calories changes.
                WorkoutPropertyInfo(
                    title = stringResource(R.string.property_calories_title),
                    color = propertyColor,
                    value = remember(item.calories) { item.calories.roundToInt().toString() },
                    modifier = Modifier.weight(1f)
                )
                // When isDistanceUnavailable is set, the literal "- -" is shown and no formatting
                // runs.
                WorkoutPropertyInfo(
                    title = stringResource(R.string.property_distance_title),
                    color = propertyColor,
                    value = if (item.isDistanceUnavailable) {
                        "- -"
                    } else {
                        // The context is read here, outside remember, because remember's
                        // calculation lambda cannot read composition locals. It is also a key, so
                        // the text is formatted again if the context changes.
                        val context = LocalContext.current
                        remember(item.distance, item.units, context) {
                            formatDistance(item.distance, item.units, context, "#.#")
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
                // The time column shows the whole-minute value from toMinutes, remembered until
                // time changes.
                WorkoutPropertyInfo(
                    title = stringResource(R.string.property_time_title),
                    color = propertyColor,
                    value = remember(item.time) { item.time.toMinutes().toString() },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Stacks a one-line title above a one-line value. Both use AutoSizeText so they fit the narrow
 * columns made by weight(1f). Only the title gets the color argument; the value is given no color.
 */
@Composable
fun WorkoutPropertyInfo(title: String, color: Color, value: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        MaterialTheme.typography
        // This needs the same WalkExtraTypography as the card and throws without it.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(
            text = title,
            color = color,
            maxLines = 1,
            style = titleTypography.propertyTitle
        )
        MaterialTheme.typography
        val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(
            text = value,
            maxLines = 1,
            style = valueTypography.propertyValue
        )
    }
}

@Preview(
   showBackground = true
)
/**
 * Renders the given item inside WhiteTheme with a click handler that does nothing.
 */
@Composable
fun WorkoutListItemPreview(item: WorkoutItem) {
    WhiteTheme {
        WorkoutListItem(item = item, onClick = {})
    }
}

@Preview(
   showBackground = true
)
@Composable
fun WorkoutPropertyInfoPreview() {
    // Shows a fixed calories sample, "120" in black, inside ThemedSurface.
    ThemedSurface {
        WorkoutPropertyInfo(
            title = stringResource(R.string.property_calories_title),
            color = Color.Black,
            value = "120"
        )
    }
}
