/*
 * Shows a bottom sheet that previews a motivation quote and lets the user share it as an image.
 * The quote comes from the fragment arguments and is passed to the injected view model. UI,
 * back-press and share-result events all go to the view model through handleEvent. Its effects
 * come back through a single collector, which either starts a share with ShareUtils or pops the
 * back stack to close the sheet, so every close path goes through CloseSharePreviewDialog.
 */
package tech.torravel.walkfit.features.home.ui.share.preview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import tech.torravel.walkfit.core.extensions.orThrow
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIEffect
import tech.torravel.walkfit.features.home.ui.share.preview.model.ShareMotivationPreviewUIEvent
import tech.torravel.walkfit.models.motivation.MotivationQuote

@AndroidEntryPoint
class ShareMotivationPreviewBottomSheet : Hilt_ShareMotivationPreviewBottomSheet() {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Forces the sheet fully open instead of its collapsed peek height; the safe cast skips this
     * when the dialog is not a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @Composable
    override fun ScreenContent() {
        val navControllerState: MutableState<NavController> = rememberNavControllerState()
        val context: Context = LocalContext.current
        // remember reads the arguments only once per composition rather than on every
        // recomposition; the quote is required, and a missing or wrongly typed value reaches
        // orThrow as null.
        val quote: MotivationQuote = remember {
            val arguments = requireArguments()
            // API 33 has the typed getParcelable overload; older versions use the untyped call
            // plus a safe cast, so a value of another type becomes null.
            val parcelable: MotivationQuote? = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("key_quote", MotivationQuote::class.java)
            } else {
                arguments.getParcelable<Parcelable>("key_quote") as? MotivationQuote
            }
            parcelable.orThrow()
        }
        //init viewModel
        val viewModel: ShareMotivationPreviewViewModel = ShareMotivationPreviewViewModel.inject(quote)

        // Tells the view model the screen is shown, before any other event is sent.
        SideKeyEffect(Unit) {
            viewModel.handleEvent(ShareMotivationPreviewUIEvent.ScreenLoaded)
        }
        // Keyed on Unit, so the receiver is registered once while this content is composed and is
        // always unregistered in onDispose, which keeps it from outliving the screen.
        DisposableEffect(key1 = Unit) {
            // Closes the preview once the share flow reports its result
            val shareReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                // Sends CloseClick instead of popping directly, so the view model still decides
                // the close and emits the close effect.
                override fun onReceive(context: Context, intent: Intent) {
                    viewModel.handleEvent(ShareMotivationPreviewUIEvent.CloseClick)
                }
            }
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            localBroadcastManager.registerReceiver(shareReceiver, IntentFilter("share_result"))
            onDispose {
                localBroadcastManager.unregisterReceiver(shareReceiver)
            }
        }
        // Collects effects only while the content is composed; the coroutine is cancelled when it
        // leaves the composition.
        LaunchedEffect(key1 = Unit) {
            viewModel.effects.collect {
                when (it) {
                    is ShareMotivationPreviewUIEffect.ShareImage ->
                        ShareUtils.shareImage(
                            context = context,
                            bitmap = it.bitmap,
                            completionReceiver = Intent(context, ShareReceiver::class.java),
                        )
                    is ShareMotivationPreviewUIEffect.ShareImageToInstagram -> ShareUtils.shareImage(
                        context = context,
                        bitmap = it.bitmap,
                        completionReceiver = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Instagram.key
                    )
                    is ShareMotivationPreviewUIEffect.ShareImageToFacebook -> ShareUtils.shareImage(
                        context = context,
                        bitmap = it.bitmap,
                        completionReceiver = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Facebook.key
                    )
                    // Popping the back stack is what dismisses this sheet.
                    ShareMotivationPreviewUIEffect.CloseSharePreviewDialog -> with(navControllerState) {
                        ZERO_VALUE
                        value.popBackStack()
                    }
                }
            }
        }
        // Back presses take the same CloseClick path as the share result and the close button.
        BackHandler {
            viewModel.handleEvent(ShareMotivationPreviewUIEvent.CloseClick)
        }

        // Recomposes the screen content whenever the view model publishes a new state.
        val uiState = viewModel.state.collectAsState()
        ShareMotivationPreviewScreenContent(
            uiState = uiState.value,
            onEvent = viewModel::handleEvent,
            modifier = Modifier.fillMaxSize()
        )
    }
}
