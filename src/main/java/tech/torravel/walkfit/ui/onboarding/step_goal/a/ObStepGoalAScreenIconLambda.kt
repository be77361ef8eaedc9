/*
 * Shows a 28dp drawable with 8dp of padding on every side, 44dp in total. The Unspecified tint
 * keeps the drawable's own colors, and the null description marks it decorative.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ObStepGoalAScreenIconLambda(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(8.dp)
            .size(28.dp),
        tint = Color.Unspecified
    )
}
