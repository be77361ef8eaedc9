/*
 * Two half-backgrounds for the weight picker. Each is a full-width box filled with the theme's
 * extra background colour. The start variant insets and rounds only its start edge, and the end
 * variant only its end edge, so their facing edges are square and flush. Both require the theme to
 * provide WalkExtraColors through LocalExtraColors.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Only the start side gets the 16 dp inset and the medium-radius corners; the end side is left
 * square.
 */
internal val weightPickerStartBackground: @Composable BoxScope.() -> Unit = {
  val modifier = Modifier
    .padding(start = 16.dp)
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
        shape = roundedCornerShape(start = Dimens.Shapes.medium)
      ),
  )
}

/**
 * End-edge counterpart: only the end side gets the 16 dp inset and rounded corners, and the start
 * side stays square and flush.
 */
internal val weightPickerEndBackground: @Composable BoxScope.() -> Unit = {
  val modifier = Modifier
    .padding(end = 16.dp)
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
        shape = roundedCornerShape(end = Dimens.Shapes.medium)
      ),
  )
}
