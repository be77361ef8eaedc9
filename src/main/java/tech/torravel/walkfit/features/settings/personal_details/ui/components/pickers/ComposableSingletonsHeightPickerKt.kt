/*
 * Three backgrounds for the height picker, each a full-width box filled with the theme's extra
 * background colour. The start variant is inset and rounded only on its start edge, and the end
 * variant only on its end edge. The inner edges of these two halves stay square and flush. The
 * third variant is inset 16 dp and rounded on both sides, like the age picker's single panel.
 * Every variant fails composition unless the theme supplies WalkExtraColors.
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
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Only the start edge gets the 16 dp inset and the rounded corners; the end edge stays square and
 * reaches the box's end.
 */
internal val heightPickerStartBackground: @Composable BoxScope.() -> Unit = {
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
 * Mirror of the start variant: the inset and rounding apply to the end edge only, and the start
 * edge stays square and flush.
 */
internal val heightPickerEndBackground: @Composable BoxScope.() -> Unit = {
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

/**
 * Symmetric variant with a 16 dp inset on both sides and the medium radius on all four corners,
 * for a picker drawn as one panel.
 */
internal val heightPickerBackground: @Composable BoxScope.() -> Unit = {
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
