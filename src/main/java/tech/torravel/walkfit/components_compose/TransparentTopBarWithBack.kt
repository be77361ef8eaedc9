package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A top bar with only the back button, drawn over the screen's own background. */
@Composable
fun TransparentTopBarWithBack(modifier: Modifier = Modifier) {
    BaseTopAppBar(
        modifier = modifier,
        backButton = { BackButton() },
        backgroundColor = Color.Transparent,
    )
}
