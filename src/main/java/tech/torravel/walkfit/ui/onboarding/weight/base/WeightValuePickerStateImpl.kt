/*
 * Holds the pound, kilogram and decimal picker states behind WeightValuePickerState and turns the
 * current picker values into styled text for the chosen unit system. buildValueText remembers its
 * result keyed on the picker values it reads, so the text is rebuilt only when one of them
 * changes. When a value it needs is not an Int, it returns an empty string.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units

@Stable
internal class WeightValuePickerStateImpl(
    val lbState: ValuePickerStateImpl<Int>,
    val kgState: ValuePickerStateImpl<Int>,
    val kgDecimalState: ValuePickerStateImpl<Int>,
    override val unitsState: ValuePickerStateImpl<Units>,
    valueTextStyle: TextStyle,
    unitTextStyle: TextStyle,
    val context: Context,
) : WeightValuePickerState {

    /**
     * The styles are converted to span styles once, so every rebuild of the text reuses them.
     */
    private val valueSpanStyle = valueTextStyle.toSpanStyle()
    private val unitSpanStyle = unitTextStyle.toSpanStyle()

    /**
     * The labels are read from resources on first use and then cached for the life of this
     * instance.
     */
    private val metricUnitLabel = lazy { context.getString(R.string.units_kg) }
    private val imperialUnitLabel = lazy { context.getString(R.string.units_lbs) }
    /** The last weight picked, in kilograms. */
    val valueState = mutableStateOf<Double?>(null)

    @Composable
    override fun buildValueText(units: Units): AnnotatedString = when (units) {
        // Only the pound value is read in this branch, so it is the only key.
        Units.IMPERIAL -> remember(lbState.state.value) {
            buildAnnotatedString {
                val poundsState = lbState.state.value as? Int ?: return@buildAnnotatedString
                withStyle(valueSpanStyle) { append(poundsState.toString()) }
                withStyle(unitSpanStyle) {
                    append(' ')
                    append(imperialUnitLabel.value)
                }
            }
        }

        // For example, kg 72 and decimal 4 give "72.4" in the value style, then a space and the
        // metric label in the unit style. The decimal is appended as it stands, so a decimal of 12
        // would give "72.12".
        Units.METRIC -> remember(kgState.state.value, kgDecimalState.state.value) {
            buildAnnotatedString {
                val kg = kgState.state.value as? Int ?: return@buildAnnotatedString
                val decimal = kgDecimalState.state.value as? Int ?: return@buildAnnotatedString

                withStyle(valueSpanStyle) {
                    append(kg.toString())
                    append('.')
                    append(decimal.toString())
                }
                withStyle(unitSpanStyle) {
                    append(' ')
                    append(metricUnitLabel.value)
                }
            }
        }
    }
}
