package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Draws the drawable with the given resource id as an untinted 28dp icon.
internal val contentLambda: @Composable (Int) -> Unit = {
    Icon(
        painter = painterResource(id = it),
        contentDescription = null,
        modifier = Modifier
            .padding(8.dp)
            .size(28.dp),
        tint = Color.Unspecified,
    )
}
