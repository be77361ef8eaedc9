/*
 * Lets the user pick a body weight to one decimal place using a whole-number wheel, a fixed dot
 * and a tenths wheel side by side. The incoming weight is split into its floor and its first
 * decimal digit, and those set where each wheel starts. A side-key effect watches both wheels and,
 * after skipping its first run, reports whole plus tenths divided by ten through onSelect. The
 * composable throws IllegalStateException if the theme's extra typography or colors are not the
 * Walk-specific types.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core.extention.firstDecimalDigit
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import kotlin.math.floor

@Composable
internal fun WeightPicker(
    units: Units,
    weight: Double,
    onSelect: (Double) -> Unit,
    modifier: Modifier,
) {
    // The range is rebuilt only when units changes: IMPERIAL gives 66..441 and METRIC gives
    // 30..200. Either range is turned into a list for the picker.
    val integerRange = remember(units) {
        when (units) {
            Units.IMPERIAL -> 66..441
            Units.METRIC -> 30..200
        }.toList()
    }
    // Keyed on weight, so a new weight from the caller moves the wheel. For example, 72.6 floors
    // to 72.
    val integerValue = remember(weight) { floor(weight).toInt() }

    // Shows three rows of 40dp each. The currentValue of this state is what the effect below reads
    // back.
    val integerState = rememberValuePickerState(
        values = integerRange,
        initialValue = integerValue,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    // The tenths digits do not depend on units or weight, so the list is built only once.
    val decimalRange = remember { (0..9).toList() }

    // This is also keyed on weight, so the tenths wheel follows new weights from the caller just
    // as the whole-number wheel does.
    val decimalValue = remember(weight) { weight.firstDecimalDigit() }

    val decimalState = rememberValuePickerState(
        values = decimalRange,
        initialValue = decimalValue,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    // The flag is remembered across recompositions. Without it, the effect's first run would call
    // onSelect with the values the wheels were just given.
    val isInitialized = remember { mutableStateOf(false) }

    // The first run only marks the pickers as initialized; later runs report the combined value
    SideKeyEffect(integerState.currentValue.value, decimalState.currentValue.value) {
        // This branch reports only after the first run has set the flag.
        if (isInitialized.value) {
            // Worked example: whole 72 and tenths 6 give 72 + 6 / 10.0 = 72.6. Dividing by 10.0
            // keeps the result a Double, whereas integer division would drop the tenths. If either
            // current value is null, the effect returns without calling onSelect.
            onSelect((integerState.currentValue.value ?: return@SideKeyEffect) + (decimalState.currentValue.value ?: return@SideKeyEffect) / 10.0)
        } else {
            isInitialized.value = true
        }
    }

    // Both pickers use weight(1F), so they split the width left over after the 40dp dot equally.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The larger end padding and end alignment push the digits toward the dot. The prefix box
        // rounds only the left corners, so this picker, the square dot and the right picker form
        // one continuous strip.
        ValuePicker(
            state = integerState,
            modifier = Modifier.fillMaxHeight().weight(1F),
            contentPadding = PaddingValues(start = 16.dp, end = 36.dp),
            textStyle = (LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).titleMedium,
            textColor = mediumContentColor(),
            textSize = 18.sp,
            horizontalAlignment = Alignment.End,
            prefixContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = (LocalExtraColors.current as? WalkExtraColors
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )).background,
                            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                        )
                )
            }
        )

        // The dot is a 40dp square, which matches the pickers' 40dp item height. Its rectangular
        // background fills the gap between the two rounded halves.
        Text(
            text = ".",
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = (LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).background,
                    shape = RectangleShape
                ),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).titleMedium
        )

        // This mirrors the whole-number picker: the padding is swapped, the digits are
        // start-aligned and only the right corners are rounded.
        ValuePicker(
            state = decimalState,
            modifier = Modifier.fillMaxHeight().weight(1F),
            contentPadding = PaddingValues(start = 36.dp, end = 16.dp),
            textStyle = (LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).titleMedium,
            textColor = mediumContentColor(),
            textSize = 18.sp,
            horizontalAlignment = Alignment.Start,
            prefixContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = (LocalExtraColors.current as? WalkExtraColors
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )).background,
                            shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                        )
                )
            }
        )
    }

}
