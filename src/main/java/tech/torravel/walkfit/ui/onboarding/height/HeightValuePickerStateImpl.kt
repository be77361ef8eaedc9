/*
 * Holds the four wheel states and turns their current selection into a styled height label.
 * Numbers get the value style, and unit names, read from string resources through the given
 * context, get the unit style. buildValueLabel reads the centimetre wheel for metric, or the foot
 * and inch wheels for imperial, and caches the built text until those values change.
 */
package tech.torravel.walkfit.ui.onboarding.height

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.walkfit.common.models.tools.Units

@Stable
internal class HeightValuePickerStateImpl(
    override val footState: ValuePickerStateImpl<Int>,
    override val inchState: ValuePickerStateImpl<Int>,
    override val unitsState: ValuePickerStateImpl<Units>,
    override val cmState: ValuePickerStateImpl<Int>,
    valueTextStyle: TextStyle,
    unitTextStyle: TextStyle,
    private val context: Context,
) : HeightValuePickerState {
    /**
     * Resolved on first access, not at construction, so the Context is queried only once a label
     * is actually built.
     */
    private val cmUnitLabel by lazy { context.getString(tech.torravel.walkfit.ui.R.string.common_cm) }
    private val footUnitLabel by lazy { context.getString(tech.torravel.walkfit.ui.R.string.common_ft) }
    private val inchUnitLabel by lazy { context.getString(tech.torravel.walkfit.ui.R.string.common_in) }

    /**
     * Starts null; rememberHeightValuePickerState watches it and, once it holds a number, writes
     * that number into the wheels for the selected units.
     */
    val heightState = mutableStateOf<Double?>(null)
    val valueSpanStyle: SpanStyle = valueTextStyle.toSpanStyle()
    val unitSpanStyle: SpanStyle = unitTextStyle.toSpanStyle()

    @Composable
    override fun buildValueLabel(
        units: Units
    ): AnnotatedString = when (units) {
        Units.METRIC -> {
            // Reading the value in composition both subscribes to it and supplies the remember
            // key, so a new selection rebuilds the text; a null value yields an empty
            // AnnotatedString.
            val cmPickerValue = cmState.state.value
            remember(cmPickerValue) {
                AnnotatedString.Builder().apply {
                    cmState.state.value?.let { cmPickerValue ->
                        withStyle(valueSpanStyle) {
                            append("${cmPickerValue}")
                        }
                        withStyle(unitSpanStyle) {
                            append(" $cmUnitLabel")
                        }
                    }
                }.toAnnotatedString()
            }
        }

        Units.IMPERIAL -> {
            val footPickerValue = footState.state.value
            val inchPickerValue = inchState.state.value
            // Keyed on both values, so moving either wheel rebuilds the label. For example, 5 and
            // 10 give a value-styled 5, the foot label, a value-styled 10 and the inch label, each
            // preceded by a space after the first. If either value is null, nothing is appended.
            remember(footPickerValue, inchPickerValue) {
                AnnotatedString.Builder().apply {
                    val feet = footState.state.value
                    val inches = inchState.state.value
                    if (feet != null && inches != null) {
                        withStyle(valueSpanStyle) {
                            append("${feet}")
                        }
                        withStyle(unitSpanStyle) {
                            append(" $footUnitLabel")
                        }
                        withStyle(valueSpanStyle) {
                            append(" ${inches}")
                        }
                        withStyle(unitSpanStyle) {
                            append(" $inchUnitLabel")
                        }
                    }
                }.toAnnotatedString()
            }
        }
    }
}
