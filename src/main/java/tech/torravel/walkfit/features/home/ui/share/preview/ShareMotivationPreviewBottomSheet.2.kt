/*
 * Shows a share card for a motivation quote and passes the user's share and close actions up to
 * the caller as UI events. ShareScreen receives the callbacks, a flag that gates capture, and the
 * card content to draw. The card holds the quote mark, the quote text, an optional author row with
 * a round author photo, and an app footer. The flag lives in remembered state. It starts true when
 * there is no image URL and becomes true once the author photo finishes loading or fails. The
 * bitmap that ShareScreen produces comes back through the ShareBitmapCreated event.
 */
package tech.torravel.walkfit.features.home.ui.share.preview

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ShareScreen
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.coilImageRequest
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.features.home.ui.components.quoteTypeColor
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIEvent
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType
import tech.torravel.fitapps_compose_core.utils.debounceAction
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun ShareMotivationPreviewScreenContent(
    state: ShareMotivationPreviewUIState,
    onEvent: (ShareMotivationPreviewUIEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet's surface takes the theme's medium shape with its bottom corners set to zero, so
    // only the top corners are rounded.
    ThemedSurface(
        modifier,
        { MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize) }
    ) {
        // Capture is only possible once the author's image has finished loading (or there is none)
        val isImageHidden = remember(state.quote.imageUrl) {
            // Keyed on imageUrl, so a new URL creates new state. A null or blank URL starts at
            // true because no image load is pending. Any other URL starts at false until the
            // AsyncImage callback below sets it.
            mutableStateOf(state.quote.imageUrl.isNullOrBlank())
        }

        // The share action is wrapped in debounceAction once per composition of this surface and
        // then passed to ShareScreen.
        val onShareToOtherClick = debounceAction { onEvent(ShareMotivationPreviewUIEvent.ShareToOtherClick) }
        // When state.showFacebook is false, ShareScreen gets null instead of a handler. The
        // Instagram handler below follows the same rule with state.showInstagram.
        val onShareToFacebookClick = if (state.showFacebook) {
            debounceAction { onEvent(ShareMotivationPreviewUIEvent.ShareToFacebookClick) }
        } else {
            null
        }
        val onShareToInstagramClick = if (state.showInstagram) {
            debounceAction { onEvent(ShareMotivationPreviewUIEvent.ShareToInstagramClick) }
        } else {
            null
        }

        // The arguments are positional, so their order must match ShareScreen's parameter list.
        // They are the bitmap callback, the share-to-other handler, the modifier, the capture
        // flag, the close handler, then Instagram and Facebook. The trailing lambda is the card
        // content.
        ShareScreen(
            { bitmap: Bitmap -> onEvent(ShareMotivationPreviewUIEvent.ShareBitmapCreated(bitmap)) },
            onShareToOtherClick,
            Modifier
                .navigationBarsPadding()
                .fillMaxSize(),
            isImageHidden.value,
            { onEvent(ShareMotivationPreviewUIEvent.CloseClick) },
            onShareToInstagramClick,
            onShareToFacebookClick
        ) {
            val quote = state.quote
            // The background color is derived from the quote type and recomputed only when the
            // quote instance changes.
            val backgroundColor = remember(quote) { quoteTypeColor(quote.type) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(shape = RectangleShape, color = backgroundColor)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer and the one above the footer share the free height equally. The
                // quote mark, text and author row therefore sit centered in the space above the
                // footer row.
                Spacer(modifier = Modifier.weight(1f))

                Image(
                    modifier = Modifier
                        .width(70.dp)
                        .height(60.dp),
                    painter = painterResource(R.drawable.img_quotes),
                    contentDescription = null
                )

                // The quote text is a string resource ID, resolved here against the current
                // locale.
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = stringResource(quote.text),
                    style = walkExtraTypography().headlineStyle
                )

                // The whole author row, photo included, is composed only when authorRes is
                // non-null. The photo also requires a non-blank imageUrl.
                quote.authorRes?.let { authorRes ->
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 20.dp
                            )
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null or blank URL adds no image slot, so the author name starts right
                        // at the row's left edge.
                        if (!quote.imageUrl.isNullOrBlank()) {
                            AsyncImage(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .size(45.dp)
                                    .clip(CircleShape),
                                model = coilImageRequest(quote.imageUrl, false),
                                contentDescription = null,
                                onState = { state ->
                                    when (state) {
                                        // Empty and Loading leave the flag unchanged. Success and
                                        // Error both set it to true, so a failed load unblocks
                                        // capture the same way a finished load does.
                                        AsyncImagePainter.State.Empty,
                                        is AsyncImagePainter.State.Loading -> Unit

                                        is AsyncImagePainter.State.Success,
                                        is AsyncImagePainter.State.Error -> {
                                            // if an error occurred while loading the author's image,
                                            // update the auxiliary flag to make the image capture possible
                                            // without being blocked by an empty auxiliary view.
                                            isImageHidden.value = true
                                        }
                                    }
                                }
                            )
                        }

                        // Filling the remaining width lets a long author name wrap beside the 45
                        // dp photo and its 10 dp end padding.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(authorRes),
                            style = walkExtraTypography().captionStyle
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // Color.Unspecified leaves the app icon's own colors untouched, so the theme's
                    // content color does not tint it.
                    Icon(
                        modifier = Modifier.size(40.dp),
                        painter = painterResource(R.drawable.ic_app_icon_40),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )

                    // The 8 dp start padding separates the app name and the "get app" line from
                    // the 40 dp icon. Both lines share the column's left edge.
                    Column(
                        modifier = Modifier.padding(
                            start = 8.dp
                        )
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.app_name),
                            style = walkExtraTypography().captionStyle
                        )
                        // The secondary "get app" line is drawn inside AppContentAlpha in the
                        // smaller caption style. The app name above keeps the regular caption
                        // style.
                        AppContentAlpha {
                            Text(
                                text = stringResource(R.string.get_app),
                                style = walkExtraTypography().smallCaptionStyle
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reads LocalExtraTypography and casts it to WalkExtraTypography. It throws IllegalStateException
 * if the provided value is another type or null, so every Text in this card requires a theme that
 * supplies WalkExtraTypography.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Both platform flags are true, so every share handler is non-null. The quote has an author and an
 * image URL, so the author row with its AsyncImage is composed.
 */
@Preview
@Composable
fun ShareMotivationPreviewScreenContentPreview() {
    ShareMotivationPreviewScreenContent(
        state = ShareMotivationPreviewUIState(
            MotivationQuote(
                type = MotivationQuoteType.QUOTE_2,
                text = R.string.motivation_quote_2,
                authorRes = R.string.motivation_quote_author_2,
                imageUrl = "url"
            ),
            showInstagram = true,
            showFacebook = true
        ),
        onEvent = {}
    )
}
