/*
 * Holds two shared composable lambdas for the age picker: a rounded highlight drawn behind the
 * selected value, and a 230dp sample of AgePicker. The highlight reads its color from
 * LocalExtraColors, so it must run inside a theme that provides WalkExtraColors.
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

object ComposableSingletonsAgePickerKt {
  /**
   * Fills the caller's BoxScope with a highlight inset 16dp on both sides, tinted with
   * pickerSelectionBackground and rounded on all corners by Dimens.Shapes.cornerRadius. It sets no
   * height of its own, so its vertical size comes from the constraints the caller passes in. If
   * LocalExtraColors holds anything other than WalkExtraColors, it throws IllegalStateException.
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
   * Renders AgePicker at age 30 with a callback that does nothing, held to a height of 230dp.
   */
  @JvmField
  val preview: @Composable (() -> Unit) = {
    AgePicker(
      currentAge = 30,
      onPicked = {  },
      modifier = Modifier
          .height(230.dp),
    )
  }
}
