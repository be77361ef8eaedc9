/*
 * Preview lambda that opens PickerBottomSheet in its step-goal picker state with 10000 selected,
 * and ignores every PersonalDetailsEvent it emits.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent

internal val pickerBottomSheetPreview: @Composable () -> Unit = {
    val picker = BottomDialogState.Picker.StepGoalPicker(10000)
    val onValueChange = remember {
            { _: PersonalDetailsEvent -> }
        }

    PickerBottomSheet(
        state = picker,
        onNewEvent = onValueChange,
    )
}
