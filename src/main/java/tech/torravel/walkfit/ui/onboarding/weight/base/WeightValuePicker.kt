/*
 * Lays out the weight entry row: a left area that cross-fades between a metric picker and a pounds
 * picker, and a right-hand picker for choosing the unit system. Every picker reads from one
 * WeightValuePickerState, and the units picker is bound to its unitsState, whose selectedValue
 * decides which weight picker is shown. The metric and pounds pickers cast the state to
 * WeightValuePickerStateImpl to reach the kilogram, decimal and pound picker states, so only that
 * implementation can be passed in. Text styles come from the theme's extended typography, which
 * has to be provided or composition fails.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.ui.onboarding.height.dscreen.pickerStartPaddedBackground
import tech.torravel.walkfit.ui.onboarding.height.dscreen.pickerFullBackground
import tech.torravel.walkfit.ui.onboarding.height.dscreen.pickerBottomPaddedBackground
import androidx.compose.foundation.layout.Box
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun WeightValuePicker(
    state: WeightValuePickerState,
    modifier: Modifier = Modifier,
) {
    // The row's height follows its width at 1.5 to 1, so a 300dp wide row is 200dp tall.
    Row(
        modifier = modifier.aspectRatio(1.5f).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Keyed on the selected unit, so switching units fades the old picker out and the other
        // one in. The weights 0.65555555 and 0.34444445 add up to 1, so this area and the units
        // picker share the row's full width.
        Crossfade(
            targetState = state.unitsState.selectedValue,
            modifier = Modifier.weight(0.65555555f).fillMaxHeight(),
        ) { unitsValue ->
            when (unitsValue) {
                Units.METRIC -> MetricWeightPicker(
                    state = state,
                    modifier = Modifier.fillMaxSize()
                )
                // Imperial weight is a single column of whole pounds with no fractional part.
                Units.IMPERIAL -> PoundsPicker(
                    state = state,
                    modifier = Modifier.fillMaxSize()
                )
                else -> Unit
            }
        }

        UnitsPicker(
            state = state,
            modifier = Modifier.weight(0.34444445f).fillMaxHeight(),
        )
    }
}

@Composable
private fun MetricWeightPicker(
    state: WeightValuePickerState,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The cast is needed to reach the kilogram states; any other WeightValuePickerState
    // implementation throws ClassCastException here.
    val stateImpl = state as WeightValuePickerStateImpl

    // Whole kilograms are right-aligned and followed by a "." postfix, so the number reads up
    // against the decimal column to its right. The weights 0.6694915 and 0.33050847 add up to 1,
    // so this column takes about two thirds of the metric area.
    ValuePicker(
        state = stateImpl.kgState,
        modifier = Modifier.weight(0.6694915f).fillMaxHeight(),
        textStyle = walkExtraTypography().titleMedium,
        textColor = mediumContentColor(),
        textSize = 18.sp,
        postfix = ValuePickerPostfix(".", walkExtraTypography().titleMedium, 24.dp),
        contentAlignment = Alignment.End,
        prefixContent = {
            Box(Modifier.fillMaxSize()) { pickerStartPaddedBackground() }
        },
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 16.dp,
        )
    )

    // The fractional kilogram column is left-aligned so it sits next to the dot. Its background
    // fills the whole cell, unlike the start-padded background of the whole-kilogram column.
    ValuePicker(
        state = stateImpl.kgDecimalState,
        modifier = Modifier.weight(0.33050847f).fillMaxHeight(),
        textStyle = walkExtraTypography().titleMedium,
        textColor = mediumContentColor(),
        textSize = 18.sp,
        contentAlignment = Alignment.Start,
        prefixContent = {
            Box(Modifier.fillMaxSize()) { pickerFullBackground() }
        },
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 16.dp,
            bottom = 16.dp,
        )
    )
}

/**
 * This uses the same cast as the metric picker and throws the same way for any other state
 * implementation.
 */
@Composable
private fun PoundsPicker(
    state: WeightValuePickerState,
    modifier: Modifier = Modifier
) = ValuePicker(
    state = (state as WeightValuePickerStateImpl).lbState,
    modifier = modifier,
    textStyle = walkExtraTypography().titleMedium,
    textColor = mediumContentColor(),
    textSize = 18.sp,
    contentAlignment = Alignment.CenterHorizontally,
    prefixContent = {
        Box(Modifier.fillMaxSize()) { pickerStartPaddedBackground() }
    },
    contentPadding = PaddingValues(
        start = 72.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 16.dp,
    )
)

/**
 * unitsState is declared on the interface, so this picker needs no cast.
 */
@Composable
private fun UnitsPicker(
    state: WeightValuePickerState,
    modifier: Modifier = Modifier
) = ValuePicker(
    state = state.unitsState,
    modifier = modifier,
    textStyle = walkExtraTypography().titleMedium,
    textColor = mediumContentColor(),
    textSize = 18.sp,
    contentAlignment = Alignment.Start,
    prefixContent = {
        Box(Modifier.fillMaxSize()) { pickerBottomPaddedBackground() }
    },
    contentPadding = PaddingValues(
        start = 18.dp,
        end = 16.dp,
    )
)

// The theme has to provide the app's extended typography; fail loudly otherwise.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast turns an unprovided or different typography into the null branch, so the
    // message below is thrown instead of a ClassCastException.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
