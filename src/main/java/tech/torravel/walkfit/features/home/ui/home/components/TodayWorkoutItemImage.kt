/*
 * Draws the workout's image from data.imageRes in a fixed 55 by 60 dp box, cropped to fill the box
 * and centred, with no content description.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemImage(
    data: Data,
) {
    Image(
        painter = painterResource(
            id = data.imageRes,
        ),
        contentDescription = null,
        modifier = Modifier
            .padding()
            .size(
                width = 55.dp,
                height = 60.dp,
            ),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
}
