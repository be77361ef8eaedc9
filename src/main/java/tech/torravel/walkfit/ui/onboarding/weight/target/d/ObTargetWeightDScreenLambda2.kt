/*
 * Draws a drawable resource, given by its id, as a 28 dp icon. The padding is applied before the
 * size, so the icon takes a 44 dp footprint. Tint is unspecified, so the image keeps its own
 * colors, and it has no content description.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal val ObTargetWeightDScreenLambda2: @Composable (Int) -> Unit = { iconRes: Int ->
  Icon(
    modifier = Modifier.padding(all = 8.0.dp).size(size = 28.0.dp),
    painter = painterResource(id = iconRes),
    contentDescription = null,
    tint = Color.Unspecified
  )
}
