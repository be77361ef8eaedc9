/*
 * Declares what a height picker screen reads: the units wheel, the centimetre, foot and inch
 * wheels, and a composable that renders the current selection as styled text for a given unit
 * system.
 */
package tech.torravel.walkfit.ui.onboarding.height

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.walkfit.common.models.tools.Units

@Stable
internal interface HeightValuePickerState {
    val unitsState: ValuePickerStateImpl<Units>
    val cmState: ValuePickerState<Int>
    val footState: ValuePickerState<Int>
    val inchState: ValuePickerState<Int>

    @Composable
    fun buildValueLabel(units: Units): AnnotatedString
}
