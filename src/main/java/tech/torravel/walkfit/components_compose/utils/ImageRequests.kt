package tech.torravel.walkfit.components_compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/** A Coil request for the image at [url] that fades in when loaded. */
@Composable
fun rememberImageRequest(url: String?): ImageRequest {
    val context = LocalContext.current
    return remember(url) {
        ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build()
    }
}

@Composable
@JvmName("rememberImageRequestOf")
fun String?.rememberImageRequest(): ImageRequest = rememberImageRequest(this)
