package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** A screen's top bar: its back button, then the [title]. */
@Composable
fun WalkingTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = { },
) {
    BaseTopAppBar(modifier = modifier, title = { title() })
}

/** One line of caption text in semi-bold. */
@Composable
fun WalkingCaptionSemiBold(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
