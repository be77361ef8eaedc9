/*
 * Holds a composable lambda that draws one drawable resource as an icon, with 12 dp of padding on
 * every side.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Color.Unspecified leaves the painter's own colors untinted, and the null contentDescription
 * gives accessibility services no label.
 */
internal val mapScreenIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = 2131232016
        ),
        contentDescription = null,
        modifier = Modifier.padding(12.dp),
        tint = Color.Unspecified
    )
}
