package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import tech.torravel.walkfit.components_compose.GreyThemeSurface

/** A screen's content filling its window on the app's grey themed surface, of [shape] where one is given. */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    content: @Composable () -> Unit,
) {
    if (shape == null) {
        GreyThemeSurface(modifier = modifier.fillMaxSize(), content = content)
    } else {
        GreyThemeSurface(modifier = modifier.fillMaxSize(), shape = { shape }, content = content)
    }
}
