/*
 * Background for the age picker. It draws a box that fills the available width, is inset 16 dp on
 * both sides, and is filled with the theme's extra background colour, with the medium corner
 * radius on every corner.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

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
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

internal val agePickerBackground: @Composable BoxScope.() -> Unit = {
  val modifier = Modifier
    .padding(horizontal = 16.dp)
    .fillMaxWidth()
  MaterialTheme.colors
  val extraColors = LocalExtraColors.current as? WalkExtraColors
    ?: throw IllegalStateException(
      "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )
  Box(
    modifier = modifier
      .background(
        color = extraColors.background,
        shape = RoundedCornerShape(Dimens.Shapes.medium)
      ),
  )
}
