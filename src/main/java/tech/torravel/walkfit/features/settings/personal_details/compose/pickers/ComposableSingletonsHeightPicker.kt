/*
 * Holds three highlight lambdas for the height picker, all tinted with
 * WalkExtraColors.pickerSelectionBackground. The start and end variants pad and round only one
 * horizontal side each, so two neighbouring areas can share one band that is open where they meet.
 * The third variant pads and rounds both sides for a single area. Each lambda throws
 * IllegalStateException when LocalExtraColors does not hold WalkExtraColors.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.horizontalRoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

object ComposableSingletonsHeightPickerKt {
  /**
   * Insets the band 16dp from the start edge only and passes the corner radius to
   * horizontalRoundedCornerShape only as start. The end edge is left unpadded so it can meet an
   * end-side band.
   */
  @JvmField
  val startSelectedValueBackground: (@Composable BoxScope.() -> Unit) = {
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
      modifier = Modifier
          .padding(start = 16.dp)
          .fillMaxWidth(1f)
          .background(extraColors.pickerSelectionBackground, horizontalRoundedCornerShape(start = Dimens.Shapes.cornerRadius)),
    )
  }

  /**
   * Mirrors the start variant: the band has 16dp padding only on the end side, and the radius goes
   * only to the end corners. The start edge touches the neighbouring area.
   */
  @JvmField
  val endSelectedValueBackground: (@Composable BoxScope.() -> Unit) = {
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
      modifier = Modifier
          .padding(end = 16.dp)
          .fillMaxWidth(1f)
          .background(extraColors.pickerSelectionBackground, horizontalRoundedCornerShape(end = Dimens.Shapes.cornerRadius)),
    )
  }

  /**
   * Single-area form: 16dp padding on both sides and a RoundedCornerShape rounded on all four
   * corners by Dimens.Shapes.cornerRadius.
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
}
