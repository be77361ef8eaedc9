/*
 * Pushes the shared height, stored in centimetres, back onto the pickers for the selected unit
 * system. Metric sets the centimetre picker, and imperial sets the foot and inch pickers.
 */
package tech.torravel.walkfit.ui.onboarding.height

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.fitapps_core.utils.ConvertUtils
import tech.torravel.walkfit.common.models.tools.Units

class HeightToPickersSync(
    private val state: HeightValuePickerStateImpl,
    private val unitsState: ValuePickerStateImpl<Units>,
    private val footState: ValuePickerStateImpl<Int>,
    private val inchState: ValuePickerStateImpl<Int>,
    private val cmState: ValuePickerStateImpl<Int>,
) : () -> Unit {
    override fun invoke() {
        val cm = state.heightState.value?.toDouble() ?: return

        val buff = when (unitsState.selectedValue) {
            // 0.393701 inches per centimetre
            Units.IMPERIAL -> ConvertUtils.inchesToFootInch((cm * 0.393701f).toInt())
            Units.METRIC -> {
                cmState.setSelectedValue(cm.toInt())
                return
            }
            // With no unit selected, no picker is touched.
            null -> return
        }

        footState.setSelectedValue(buff.foot)
        inchState.setSelectedValue(buff.inch)
    }
}
