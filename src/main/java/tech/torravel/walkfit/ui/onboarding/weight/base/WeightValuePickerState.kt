/*
 * Defines the shared weight picker contract: a units picker state that selects which weight picker
 * shows, and composable formatting of the picked weight for a unit system.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.walkfit.common.models.tools.Units

@Stable
interface WeightValuePickerState {
    val unitsState: ValuePickerStateImpl<Units>

    @Composable
    fun buildValueText(units: Units): AnnotatedString
}
