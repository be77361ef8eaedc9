/*
 * Three parameterless composables, each drawing one fixed piece of the cancellation offer from
 * resources: a full-width header image, a centred subtitle and a centred cancel note. None of them
 * takes a modifier, so a caller decides only where each one sits, not its size or padding.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

/** The header picture of the cancellation offer. */
@Composable
internal fun image() {
    // FillWidth scales the image to the full width and lets its height follow the aspect ratio; a
    // null contentDescription keeps it out of accessibility services.
    Image(
        painter = painterResource(R.drawable.img_unlock_cancellation_header),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/** The line under the offer's title. */
@Composable
internal fun subtitle() {
    Text(
        text = stringResource(R.string.unlock_cancellation_1_subtitle),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
        textAlign = TextAlign.Center,
    )
}

/** The store's cancel terms above the continue button. */
@Composable
internal fun disclaimer() {
    Text(
        text = stringResource(R.string.paywall_cancel_anytime_via_google_play),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        textAlign = TextAlign.Center,
    )
}
