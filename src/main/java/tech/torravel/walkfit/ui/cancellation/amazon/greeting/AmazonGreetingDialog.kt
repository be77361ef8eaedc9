/*
 * A dialog that hosts the greeting screen and passes user actions to its view model as events:
 * cancelling the dialog sends CancelDialog, and the continue button sends ContinueClick. While the
 * content stays composed, it listens to the view model's effect stream. On
 * OpenCancellationReasons, it moves to the cancellation navigation graph, tagged with the Amazon
 * gift card flow type.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingEffect
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingEvent

@AndroidEntryPoint
@Stable
internal class AmazonGreetingDialog : Hilt_AmazonGreetingDialog() {

    private val viewModel: AmazonGreetingViewModel by viewModels()

    override fun onCancel(dialog: DialogInterface) {
        viewModel.handleEvent(AmazonGreetingEvent.CancelDialog)
    }

    @Composable
    override fun ScreenContent() {
        val navController by rememberNavControllerState()
        // The key is Unit, so collection starts once on first composition and is not restarted on
        // recomposition; it stops when the content leaves composition.
        LaunchedEffect(key1 = Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    AmazonGreetingEffect.OpenCancellationReasons -> {
                        navController.navigateIfExists(
                            resId = R.id.nav_graph_cancellation,
                            bundle = bundleOf("flow_type" to CancelFlowType.AMAZON_GIFT_CARD)
                        )
                    }
                }
            }
        }
        AmazonGreetingScreenContent(onClick = rememberDebounceAction { viewModel.handleEvent(AmazonGreetingEvent.ContinueClick) })
    }
}
