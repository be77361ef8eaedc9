/*
 * Renders a product tour page as one drawable stretched to full width inside a vertically
 * scrolling box. The caller's modifier is applied ahead of the scroll and the padding.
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
fun StreaksPage(
    modifier: Modifier = Modifier
) {
    // The padding is placed after verticalScroll, so it is part of the scrolled content. A 411dp
    // screen gives the image 379dp, with the 40dp gap and the navigation bar inset following it at
    // the scroll end.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 40.dp)
            .navigationBarsPadding()
    ) {
        // Crop with TopCenter keeps the top of the drawable when it has to be cut to fit.
        Image(
            painter = painterResource(R.drawable.img_product_tour_streak),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }
}
