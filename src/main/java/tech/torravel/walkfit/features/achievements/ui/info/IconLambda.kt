/*
 * Holds a shared composable lambda that draws the current streak drawable as a decorative icon
 * with no content description, padded by 4 dp and tinted with the surrounding LocalContentColor.
 */
package tech.torravel.walkfit.features.achievements.ui.info

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

internal val IconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.img_current_streak_24dp),
        contentDescription = null,
        modifier = Modifier.padding(4.dp),
        tint = LocalContentColor.current,
    )
}
