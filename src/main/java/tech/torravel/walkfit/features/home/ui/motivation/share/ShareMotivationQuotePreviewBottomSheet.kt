/*
 * Shows a motivation quote as a shareable card in an expanded bottom sheet dialog and sends every
 * user action through a view model. The fragment reads the quote from its arguments and gets the
 * view model for that quote. Three inputs become CloseClick: the Back key, the card's close
 * button, and a local ACTION_SHARE broadcast caught by CloseClickReceiver. View model effects come
 * back through one collector, which either navigates up or passes a captured bitmap to ShareUtils,
 * with Instagram or Facebook as an optional target app. The stateless screen composable draws the
 * card from the state and turns button presses and the captured bitmap into events.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEffect
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.SocialShare
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.ContentAlphaMedium
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.features.home.ui.motivation.components.backgroundColor

@AndroidEntryPoint
class ShareMotivationQuotePreviewBottomSheet :
    Hilt_ShareMotivationQuotePreviewBottomSheet() {

    @Composable
    override fun ScreenContent() {
        // The navigation state is used only by the CloseSharePreviewDialog effect below, to leave
        // this screen.
        val navState = rememberNavControllerState()
        val context = LocalContext.current
        // The parcelable is read once and kept across recompositions, so later recompositions
        // never read the arguments bundle again; requireArguments throws if the fragment has no
        // arguments.
        val quote: MotivationQuote = remember {
            // The class-taking BundleCompat overload reads the parcelable in a type-checked way on
            // old and new API levels and returns null if the key is absent.
            val parcelable = BundleCompat.getParcelable(
                requireArguments(),
                KEY_QUOTE,
                MotivationQuote::class.java
            )
            requireNotNullValue(parcelable)
            // After the requireNotNullValue check the value is used as a non-null MotivationQuote.
            parcelable
        }
        // The view model is bound to this quote, and every state, event and effect below goes
        // through it.
        val viewModel = ShareMotivationQuotePreviewViewModel.inject(quote)
        // ScreenLoaded is sent from SideKeyEffect, separately from the Back path below, which goes
        // through CloseClick.
        SideKeyEffect(Unit) { viewModel.handleEvent(ShareMotivationQuotePreviewUIEvent.ScreenLoaded) }
        // With a Unit key, the receiver is registered once when this content enters composition
        // and is not registered again on recomposition.
        DisposableEffect(Unit) {
            val receiver = CloseClickReceiver(viewModel)
            val broadcastManager = LocalBroadcastManager.getInstance(context)
            // Any ACTION_SHARE broadcast sent through the local manager while this sheet is
            // composed is turned into a CloseClick by the receiver.
            broadcastManager.registerReceiver(receiver, IntentFilter(ShareReceiver.ACTION_SHARE))
            // Returning ReceiverDisposable unregisters the receiver when composition ends; without
            // it the receiver would keep the view model alive and still fire after the sheet is
            // gone.
            ReceiverDisposable(broadcastManager, receiver)
        }
        // Effects are collected for as long as this content is composed, and the coroutine is
        // cancelled when it leaves composition.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    ShareMotivationQuotePreviewUIEffect.CloseSharePreviewDialog -> {
                        // Closing is done by navigating up rather than by dismissing the dialog
                        // directly.
                        navState.value.navigateUp()
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImage -> {
                        // A null packageName leaves the target app unset; the receiver intent
                        // names ShareReceiver for the share result.
                        ShareUtils.share(
                            context = context,
                            bitmap = effect.bitmap,
                            receiverIntent = Intent(context, ShareReceiver::class.java),
                            packageName = null
                        )
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImageToInstagram -> {
                        // The same call as the generic share, but with Instagram's package key as
                        // the target app.
                        ShareUtils.share(
                            context = context,
                            bitmap = effect.bitmap,
                            receiverIntent = Intent(context, ShareReceiver::class.java),
                            packageName = ThirdPartyApplication.Instagram.key
                        )
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImageToFacebook -> {
                        // The same call again, with Facebook's package key as the target app.
                        ShareUtils.share(
                            context = context,
                            bitmap = effect.bitmap,
                            receiverIntent = Intent(context, ShareReceiver::class.java),
                            packageName = ThirdPartyApplication.Facebook.key
                        )
                    }
                }
            }
        }
        // Back is not handled locally; it becomes the same CloseClick event as the close button
        // and the broadcast, so the view model decides how to close.
        BackHandler(onBack = { viewModel.handleEvent(ShareMotivationQuotePreviewUIEvent.CloseClick) })
        // Each new state from the view model triggers a recomposition of the screen below.
        val uiState: ShareMotivationQuotePreviewUIState by viewModel.state.collectAsState()
        ShareMotivationPreviewScreenContent(
            state = uiState,
            onEvent = viewModel::handleEvent,
            modifier = Modifier.fillMaxSize()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs first so the view and dialog are set up; then a BottomSheetDialog is
        // forced to open fully expanded, and any other dialog type is left unchanged.
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * The argument key under which the MotivationQuote parcelable is read in ScreenContent.
         */
        private const val KEY_QUOTE = "key_quote"
    }
}

/**
 * Draws the share card purely from state and reports every interaction through onEvent, so it
 * holds no view model reference.
 */
@Composable
internal fun ShareMotivationPreviewScreenContent(
    state: ShareMotivationQuotePreviewUIState,
    onEvent: (ShareMotivationQuotePreviewUIEvent) -> Unit,
    modifier: Modifier,
) {
    // The medium shape keeps its top corners and has its bottom corners set to zero, so the sheet
    // sits flush against the bottom of the screen.
    WhiteThemeSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = CornerSize(0),
                bottomEnd = CornerSize(0),
            )
        }
    ) {
        val url = state.quote.avatarLink
        val isLoadAvatarError = remember(url) { mutableStateOf(url.isNullOrBlank()) }

        // The modifier parameter is applied to the surface; this new value adds navigation bar
        // padding and is what SocialShare receives.
        val modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()

        // SocialShare hosts the card and the buttons; a captured bitmap that is null is dropped,
        // and a non-null one is sent as ShareBitmapCreated.
        SocialShare(
            onBitmapCapture = { bitmap ->
                bitmap?.let { onEvent(ShareMotivationQuotePreviewUIEvent.ShareBitmapCreated(it)) }
            },
            onCloseClick = {
                onEvent(ShareMotivationQuotePreviewUIEvent.CloseClick)
            },
            modifier = modifier,
            shareClick = debounceAction {
                onEvent(ShareMotivationQuotePreviewUIEvent.ShareToOtherClick)
            },
            onTertiaryClick = if (state.showFacebook) {
                // The Facebook action is built only when state.showFacebook is true; otherwise the
                // tertiary slot gets null.
                debounceAction {
                    onEvent(ShareMotivationQuotePreviewUIEvent.ShareToFacebookClick)
                }
            } else {
                null
            },
            onSecondaryClick = if (state.showInstagram) {
                // The Instagram action is built only when state.showInstagram is true; otherwise
                // the secondary slot gets null.
                debounceAction {
                    onEvent(ShareMotivationQuotePreviewUIEvent.ShareToInstagramClick)
                }
            } else {
                null
            },
            shareContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = remember(state.quote) {
                                // The background colour depends on the quote type and is computed
                                // again only when the quote changes.
                                state.quote.type.backgroundColor()
                            },
                            shape = RectangleShape
                        )
                        .padding(all = 20.dp)
                ) {
                    // This spacer and the one below the author row take equal shares of the free
                    // height, so the quote block is centred above the footer row.
                    Spacer(modifier = Modifier.weight(1f))

                    Image(
                        painter = painterResource(id = R.drawable.ic_share_quote),
                        contentDescription = null,
                        modifier = Modifier
                            .width(70.dp)
                            .height(60.dp)
                    )

                    // The quote text comes from a string resource id on the quote, not from a
                    // literal string.
                    Text(
                        text = stringResource(id = state.quote.quoteRes),
                        style = MaterialTheme.typography.walkExtra.quoteText,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(1f),
                    )

                    // The author row appears only when the quote has an author resource, and the
                    // avatar inside it appears only when avatarLink is non-blank.
                    state.quote.authorRes?.let { quoteAuthorRes ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth(1f),
                        ) {
                            if (!state.quote.avatarLink.isNullOrBlank()) {
                                // The avatar is cropped to fill a 45 dp circle.
                                AsyncImage(
                                    model = rememberImageRequest(state.quote.avatarLink),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = 10.dp)
                                        .size(size = 45.dp)
                                        .clip(shape = CircleShape),
                                    onState = { imageState ->
                                        if (imageState is AsyncImagePainter.State.Error) {
                                            isLoadAvatarError.value = true
                                        }
                                    },
                                    contentScale = ContentScale.Crop,
                                )
                            }

                            Text(
                                text = stringResource(id = quoteAuthorRes),
                                style = MaterialTheme.typography.walkExtra.caption,
                                modifier = Modifier.fillMaxWidth(1f)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth(1f)
                    ) {
                        // An unspecified tint keeps the logo's own colours instead of tinting it
                        // with the current content colour.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_logo_oval),
                            contentDescription = null,
                            tint = Color.Unspecified,
                            modifier = Modifier.size(size = 40.dp)
                        )

                        Column(
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.app_name),
                                style = MaterialTheme.typography.walkExtra.caption,
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                            )

                            ContentAlphaMedium {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_share_2),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

// Extra typography provided by the app theme; fails loudly if the theme does not provide it.
private val Typography.walkExtra: WalkExtraTypography
    /**
     * The getter is read-only and only reads a composition local; if the provided extra typography
     * is another type, the safe cast gives null and the error is thrown.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
