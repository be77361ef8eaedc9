/*
 * Shows a bottom sheet for sharing a motivation quote: it reads the quote from the fragment
 * arguments, builds a view model for that quote and draws the screen from the model's state. User
 * actions and the back key go to the model as events. The model's one-shot effects either pop the
 * back stack or open a preview share dialog. The arguments must come from createArguments so that
 * the quote is stored under the expected key.
 */
package tech.torravel.walkfit.features.home.ui.share.quote

import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import com.google.android.material.motion.a_2
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.core.extensions.requireNotNull
import tech.torravel.walkfit.features.home.di.EntryPointUsage
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIEffect
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIEvent
import tech.torravel.walkfit.models.motivation.MotivationQuote

@AndroidEntryPoint
class ShareDailyMotivationBottomSheet : Hilt_ShareDailyMotivationBottomSheet() {

    @Composable
    override fun ScreenContent() {
        // remember keeps the parsed quote across recompositions, so the arguments are not read
        // again on each pass.
        val quote = remember {
            val arguments = requireArguments()
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                a_2.h(arguments) as Parcelable?
            } else {
                // The safe cast turns a value of another type into null, which then fails the
                // not-null check below.
                arguments.getParcelable<Parcelable>(QUOTE) as? MotivationQuote
            }
            // Throws if no quote was found, so a sheet without proper arguments fails here.
            parcelable.requireNotNull() as MotivationQuote
        }

        // Assisted view model created through the feature's ViewModelFactoryEntryPoint
        val model: ShareDailyMotivationViewModel = ShareDailyMotivationViewModel.inject(quote)

        SideKeyEffect(Unit) {
            model.handleEvent(ShareMotivationUIEvent.ScreenLoaded)
        }

        val navController by navControllerState()
        val entryPoint = EntryPointUsage()

        // The Unit key starts the effect collector once, and recomposition does not restart it.
        LaunchedEffect(Unit) {
            model.effects.collect { uiEffect ->
                when (uiEffect) {
                    ShareMotivationUIEffect.CloseShareDialog -> navController.popBackStack()
                    is ShareMotivationUIEffect.OpenPreviewShareDialog ->
                        entryPoint.openPreviewShareDialog(uiEffect.quote)
                }
            }
        }

        // Back presses become CancelClick rather than a direct dismiss, so closing goes through
        // the model's CloseShareDialog effect.
        BackHandler {
            model.handleEvent(ShareMotivationUIEvent.CancelClick)
        }

        val state = model.state.collectAsState().value
        ShareDailyMotivationScreenContent(
            state = state,
            onEvent = model::handleEvent,
        )
    }

    companion object {

        private const val QUOTE = "key_quote"

        /**
         * The bundle stores the quote under QUOTE, the key that ScreenContent reads.
         */
        fun createArguments(quote: MotivationQuote) = bundleOf(
            QUOTE to quote,
        )
    }
}
