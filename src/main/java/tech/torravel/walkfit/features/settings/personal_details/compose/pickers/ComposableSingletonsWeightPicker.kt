/*
 * Holds the weight picker's two half-rounded highlight lambdas. The start band pads and rounds
 * only its start side, and the end band does so only on its end side, so placed side by side they
 * can form one band open where they meet. Both read pickerSelectionBackground from WalkExtraColors
 * and throw IllegalStateException when LocalExtraColors holds a different type.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.horizontalRoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

object ComposableSingletonsWeightPickerKt {
  /**
   * Start half of the band: 16dp padding and a rounded corner radius only on the start edge, with
   * the end edge left square and unpadded.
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
   * End half of the band: 16dp padding and a rounded corner radius only on the end edge. The start
   * edge is left square and unpadded so it can meet the start half.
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
}
