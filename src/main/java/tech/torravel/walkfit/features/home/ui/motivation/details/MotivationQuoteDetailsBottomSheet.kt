/*
 * Shows one motivation quote in a bottom sheet. It reads the quote from the fragment arguments,
 * passes it to a view model, and draws MotivationQuoteDetailsScreenContent from the view model's
 * state. User taps and the system back button go to viewModel.handleEvent, and the view model's
 * effects drive navigation. Callers must build the arguments with newArguments so the quote is
 * stored under KEY_QUOTE.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.features.home.di.rememberHomeNavigator
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEffect
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEvent
import tech.torravel.walkfit.models.motivation.MotivationQuote

@AndroidEntryPoint
class MotivationQuoteDetailsBottomSheet : Hilt_MotivationQuoteDetailsBottomSheet() {

    @Composable
    override fun ScreenContent() {
        // remember reads the bundle once rather than on every recomposition. requireNotNullValue
        // guards against arguments that lack a quote before it reaches the view model.
        val quote = remember {
            val quote = BundleCompat.getParcelable(requireArguments(), KEY_QUOTE, MotivationQuote::class.java)
            requireNotNullValue(quote)
            quote
        }

        val viewModel = MotivationQuoteDetailsViewModel.inject(quote)

        SideKeyEffect(Unit) {
            viewModel.handleEvent(MotivationQuoteDetailsUIEvent.ScreenLoaded)
        }

        val navControllerState = rememberNavControllerState()
        val navigator = rememberHomeNavigator()
        // LaunchedEffect keyed on Unit runs one collecting coroutine while the sheet is in
        // composition. Share requests go to the home navigator with the quote carried by the
        // effect. Close pops the back stack through the controller held in navControllerState when
        // the effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is MotivationQuoteDetailsUIEffect.OpenPreviewShareDialog -> navigator.shareMotivationQuote(effect.quote)
                    MotivationQuoteDetailsUIEffect.CloseShareDialog -> navControllerState.value.popBackStack()
                }
            }
        }

        // System back is sent as the same CancelClick that the on-screen Back button emits, so
        // both paths reach the view model identically.
        BackHandler {
            viewModel.handleEvent(MotivationQuoteDetailsUIEvent.CancelClick)
        }

        val state by viewModel.state.collectAsState()
        MotivationQuoteDetailsScreenContent(
            state = state,
            onEvent = viewModel::handleEvent,
        )
    }

    companion object {

        private const val KEY_QUOTE = "key_quote"

        /**
         * ScreenContent reads the quote back under KEY_QUOTE, so the sheet must be given this
         * bundle as its arguments.
         */
        fun newArguments(quote: MotivationQuote, ): Bundle = bundleOf(
            KEY_QUOTE to quote,
        )

    }
}
