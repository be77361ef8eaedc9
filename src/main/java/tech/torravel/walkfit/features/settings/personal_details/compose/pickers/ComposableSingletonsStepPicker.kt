/*
 * Holds the step picker's selection highlight and a sample StepPicker. The highlight is a
 * 16dp-inset, fully rounded Box tinted with pickerSelectionBackground. It needs WalkExtraColors in
 * LocalExtraColors or it throws.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

object ComposableSingletonsStepPickerKt {
  /**
   * Fills the width left after 16dp of padding on each side and adds no height, so the caller's
   * BoxScope constraints set how tall the band is. The cast through as? turns a missing or foreign
   * extra-colors object into an IllegalStateException rather than a ClassCastException.
   */
  @JvmField
  val selectedValueBackground: (@Composable BoxScope.() -> Unit) = {
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
      modifier = Modifier
          .padding(horizontal = 16.dp)
          .fillMaxWidth(1f)
          .background(extraColors.pickerSelectionBackground, RoundedCornerShape(Dimens.Shapes.cornerRadius)),
    )
  }

  /**
   * Renders StepPicker starting at 10000 steps with a callback that does nothing. The 230dp height
   * gives the scrolling values a bounded area to lay out in.
   */
  @JvmField
  val preview: @Composable (() -> Unit) = {
    StepPicker(
      currentSteps = 10000,
      onPicked = {  },
      modifier = Modifier
          .height(230.dp),
    )
  }
}
