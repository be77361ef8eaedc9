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

@AndroidEntryPoint
class ShareMotivationQuotePreviewBottomSheet :
    BaseComponentBottomSheet<ShareMotivationQuotePreviewViewModel>() {

    @Composable
    override fun ScreenContent() {
        val navState = rememberNavState()
        val context = LocalContext.current
        // The quote is read from the arguments once and kept across recompositions. It must have
        // been stored under KEY_QUOTE and is checked with requireNotNullValue before the view
        // model gets it.
        val quote: MotivationQuote = remember {
            val parcelable = BundleCompat.getParcelable(
                requireArguments(),
                KEY_QUOTE,
                MotivationQuote::class.java
            )
            parcelable.requireNotNullValue()
            parcelable
        }
        val viewModel = ShareMotivationQuotePreviewViewModel.inject(quote)
        // discardQuote runs from SideKeyEffect, separately from the Back path below, which goes
        // through CloseClick.
        SideKeyEffect(Unit) { viewModel.discardQuote() }
        // The receiver lives only while this content is composed. ReceiverDisposable unregisters
        // it when the content leaves, so later ACTION_SHARE broadcasts never reach this view
        // model.
        DisposableEffect(Unit) {
            val receiver = CloseClickReceiver(viewModel)
            val broadcastManager = LocalBroadcastManager.getInstance(context)
            // Any ACTION_SHARE broadcast on the local manager is handled as a close click, so the
            // preview closes the same way as with Back.
            broadcastManager.registerReceiver(receiver, IntentFilter(ShareReceiver.ACTION_SHARE))
            ReceiverDisposable(broadcastManager, receiver)
        }
        // Keyed on Unit, so effects are collected once for the whole life of this content and not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.uiEffects.collect { effect ->
                when (effect) {
                    ShareMotivationQuotePreviewUIEffect.CloseSharePreviewDialog -> {
                        navState.value.navigateUp()
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImage -> {
                        // A null packageName leaves the app choice open. The two branches below
                        // differ only in the target package key, and every share passes an Intent
                        // for ShareReceiver.
                        ShareUtils.share(
                            context = context,
                            bitmap = effect.bitmap,
                            receiverIntent = Intent(context, ShareReceiver::class.java),
                            packageName = null
                        )
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImageToInstagram -> {
                        ShareUtils.share(
                            context = context,
                            bitmap = effect.bitmap,
                            receiverIntent = Intent(context, ShareReceiver::class.java),
                            packageName = ThirdPartyApplication.Instagram.key
                        )
                    }

                    is ShareMotivationQuotePreviewUIEffect.ShareImageToFacebook -> {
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
        // Back sends the same CloseClick event as the receiver, so the view model alone decides
        // how closing happens.
        BackHandler(onBack = { viewModel.handleEvent(ShareMotivationQuotePreviewUIEvent.CloseClick) })
        val uiState: ShareMotivationQuotePreviewUIState by viewModel.uiState.collectAsState()
        ShareMotivationPreviewScreenContent(
            state = uiState,
            onEvent = viewModel::handleEvent,
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Opens the sheet fully expanded instead of at its default collapsed height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val KEY_QUOTE = "key_quote"
    }
}
