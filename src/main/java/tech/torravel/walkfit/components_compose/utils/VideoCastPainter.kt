package tech.torravel.walkfit.components_compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import tech.torravel.walkfit.R

/**
 * The cast button icon for the given cast state: idle, connecting or connected.
 */
@Composable
fun videoCastPainter(castState: VideoCastState): Painter = painterResource(
    when (castState) {
        VideoCastState.Default -> R.drawable.ic_chromecast_idle
        VideoCastState.Connecting -> R.drawable.ic_chromecast_connecting
        VideoCastState.Connected -> R.drawable.ic_chromecast_connected
    }
)
