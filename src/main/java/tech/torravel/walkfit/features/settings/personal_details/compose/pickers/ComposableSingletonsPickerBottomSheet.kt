/*
 * Shows PickerBottomSheet in its step-goal state, with the value 10000 and a callback that does
 * nothing.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.runtime.Composable

object ComposableSingletonsPickerBottomSheetKt {
  @JvmField
  val preview: @Composable (() -> Unit) = {
    PickerBottomSheet(
      dialogState = BottomDialogState.Picker.StepGoalPicker(10000),
      onPicked = {  },
    )
  }
}
