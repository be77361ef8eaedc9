/*
 * Draws the daily goal card of the personal plan: a large step count, a divider, a row with
 * calories, distance and duration, then a three-way intensity picker. DailyGoalSection is the
 * entry point. It can add a title row with an info icon, then places DailyGoal and IntensityPicker
 * in one shaped Surface. All values are read from the DailyGoalData passed in, and the only state
 * kept here is remembered formatted strings. Level choices, info clicks and tooltip hiding go back
 * to the caller through callbacks, and every styled text needs the theme to supply the
 * Walk-specific extra typography and colors.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Composable
fun DailyGoal(
    data: PersonalGoalsItems.DailyGoalData,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        // Keyed on data.steps, so the formatted string is rebuilt only when the step count
        // changes, not on every recomposition.
        val steps = remember(data.steps) { StepsProperty.formatSteps(data.steps) }
        MaterialTheme.typography
        // The local must hold a WalkExtraTypography; any other ExtraTypography subtype, or a theme
        // that provides none of the expected type, makes error() throw IllegalStateException
        // during composition.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Only the number is aligned by baseline; the "steps" label relies on the Row's bottom
        // alignment.
        Text(
            text = steps,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp)
                .alignByBaseline(),
            style = typography.displayMedium
        )

        // The label is drawn inside MediumContentAlphaProvider, while the number next to it is
        // not.
        MediumContentAlphaProvider {
            Text(text = stringResource(R.string.steps))
        }
    }

    MaterialTheme.colors
    // Same contract as the typography cast: the divider color exists only on WalkExtraColors, so a
    // different colors instance fails composition.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The horizontal padding is applied after fillMaxWidth, so the line spans the full width minus
    // 16dp on each side.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp),
        color = extraColors.divider
    )

    // The distance cell has weight 1f and takes all the width left between calories and duration.
    // This leaves SpaceBetween no spare space, and the centered distance value sits in the middle
    // gap.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Calories are shown as the raw toString of the value, with no grouping or unit
        // formatting.
        WorkoutProperty(
            value = data.calories.toString(),
            unit = stringResource(R.string.calories),
            alignment = Arrangement.Start,
        )

        DailyGoalDistance(data, modifier = Modifier.weight(1f))
        DailyGoalDuration(data)
    }
}

@Composable
fun DailyGoalSection(
    data: PersonalGoalsItems.DailyGoalData,
    onLevelChange: (IntensityLevel) -> Unit,
    isEditable: Boolean,
    onInfoClick: () -> Unit,
    modifier: Modifier,
    onIntensityInfoClick: (() -> Unit)? = null,
    onHideTooltip: () -> Unit = {},
) = Column(
    modifier = modifier
) {
    // When showSectionTitle is false, the card starts directly with the Surface and nothing else
    // stands above it.
    if (data.showSectionTitle) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(R.string.core_tool_goals_daily_goal)
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = title,
                style = typography.subtitle1
            )

            // contentDescription is null, so accessibility services skip the icon. Unspecified
            // tint keeps the drawable's own colors instead of the content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .noRippleClickable(onClick = onInfoClick),
                tint = Color.Unspecified
            )
        }
    }

    Surface(
        modifier = Modifier.withShape(MaterialTheme.shapes.large),
        content = {
            Column {
                DailyGoal(data = data)

                // onIntensityInfoClick is optional, so the wrapping lambda turns a null callback
                // into a no-op tap on the picker's info icon.
                IntensityPicker(
                    intensityLevel = data.intensityLevel,
                    isEditable = isEditable,
                    onLevelSelected = onLevelChange,
                    onInfoIconClicked = { onIntensityInfoClick?.invoke() },
                    showTooltip = data.showAnimatedTooltip,
                    onHideTooltip = onHideTooltip,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
    )
}

@Composable
private fun IntensityPicker(
    intensityLevel: IntensityLevel?,
    isEditable: Boolean,
    onLevelSelected: (IntensityLevel) -> Unit,
    onInfoIconClicked: () -> Unit,
    showTooltip: Boolean = false,
    onHideTooltip: () -> Unit = {},
    modifier: Modifier = Modifier
) = ConstraintLayout(modifier = modifier) {
    // Four references come from one destructuring call. The tooltip reference is created
    // separately because the Crossfade overlay is anchored to the balanced button rather than the
    // parent.
    val (info, easy, balanced, hard) = createRefs()
    val tooltip = createRef()

    // Pinned to the end and centered vertically; the hard button is chained to this icon's start.
    Icon(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(info) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            .noRippleClickable(onClick = onInfoIconClicked)
    )

    // selected compares against a nullable level, so when intensityLevel is null all three buttons
    // appear unselected. When isEditable is false the buttons are disabled and onLevelSelected is
    // not triggered.
    RadioButton(
        selected = intensityLevel == IntensityLevel.EASY,
        onClick = { onLevelSelected(IntensityLevel.EASY) },
        enabled = isEditable,
        modifier = Modifier.constrainAs(easy) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    )

    RadioButton(
        selected = intensityLevel == IntensityLevel.BALANCED,
        onClick = { onLevelSelected(IntensityLevel.BALANCED) },
        enabled = isEditable,
        modifier = Modifier.constrainAs(balanced) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Centered on the parent, not between easy and hard, so the middle button stays at the
            // card's center whatever the icon's width.
            centerHorizontallyTo(parent)
        }
    )

    RadioButton(
        selected = intensityLevel == IntensityLevel.HARD,
        onClick = { onLevelSelected(IntensityLevel.HARD) },
        enabled = isEditable,
        modifier = Modifier.constrainAs(hard) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Linked to the info icon's start rather than to the parent's end, so the icon and the
            // hard button never overlap.
            end.linkTo(info.start)
        }
    )

    // The swinging hand over the picker until it has swung once; then the tooltip hides.
    Crossfade(
        targetState = showTooltip,
        modifier = Modifier.constrainAs(tooltip) { centerTo(balanced) },
        label = "intensity level tooltip",
    ) { visible -> IntensityPickerIcon(visible = visible, onSelected = onHideTooltip) }
}

@Composable
private fun DailyGoalDuration(data: PersonalGoalsItems.DailyGoalData, modifier: Modifier = Modifier) {
    // Duration.toLong(MINUTES) rounds toward zero, so 45 minutes 50 seconds shows as "45". The
    // string is recomputed only when data.time changes.
    val duration = remember(data.time) { data.time.toLong(DurationUnit.MINUTES).toInt().toString() }
    WorkoutProperty(
        value = duration,
        unit = stringResource(R.string.minutes),
        modifier = modifier,
        alignment = Arrangement.Center
    )
}

@Composable
private fun DailyGoalDistance(data: PersonalGoalsItems.DailyGoalData, modifier: Modifier = Modifier) {
    // Keyed on both distance and units, so switching unit systems reformats the value even when
    // the distance itself is unchanged. The "#" argument is passed through to formatDistance as
    // is.
    val distance = remember(data.distance, data.units) {
        DistanceProperty.formatDistance(data.distance, data.units, "#")
    }

    // The when is used as an expression, so it must cover every Units value; adding a new unit
    // system will not compile until it gets a label here.
    val distanceUnit = stringResource(
        when (data.units) {
            Units.METRIC -> R.string.common_unit_km
            Units.IMPERIAL -> R.string.common_unit_mi
        }
    )

    WorkoutProperty(
        value = distance,
        unit = distanceUnit,
        modifier = modifier,
        alignment = Arrangement.Center
    )
}

/**
 * Shared by the calories, distance and duration cells: a one-line auto-sized value followed by its
 * unit label. The alignment argument decides where the pair sits when the cell is wider than its
 * content.
 */
@Composable
private fun WorkoutProperty(
    value: String,
    unit: String,
    modifier: Modifier = Modifier,
    alignment: Arrangement.Horizontal = Arrangement.Start,
) = Row(
    modifier = modifier,
    horizontalArrangement = alignment,
    verticalAlignment = Alignment.Bottom
) {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // maxLines = 1 keeps the value on one line, so a long number never wraps under its unit.
    AutoSizeText(
        text = value,
        modifier = Modifier.alignByBaseline(),
        maxLines = 1,
        style = typography.displaySmall
    )

    MediumContentAlphaProvider {
        Text(text = unit)
    }
}
