package tech.torravel.walkfit.features.statistics.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Draws the indicator icon from a drawable resource id, keeping its original colors.
internal val diffIndicatorIcon: @Composable (Int) -> Unit = { resourceId ->
    Icon(
        painter = painterResource(resourceId),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
