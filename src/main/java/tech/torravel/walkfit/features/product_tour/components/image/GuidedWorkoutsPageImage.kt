/*
 * Shows a product tour page as one full-width drawable in a vertically scrolling box. Unlike the
 * sibling pages, it uses unequal start and end padding.
 */
package tech.torravel.walkfit.features.product_tour.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.R

@Composable
fun GuidedWorkoutsPage(
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies first. Padding after verticalScroll belongs to the scrolled
    // content, so the bottom gap and navigation bar inset are reached by scrolling.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                end = 30.dp
            )
            .padding(bottom = 40.dp)
            .navigationBarsPadding()
    ) {
        // With a null description the image is skipped by screen readers.
        Image(
            painter = painterResource(id = R.drawable.img_product_scroll_guided_workouts),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }
}
