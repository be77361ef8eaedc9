/*
 * Hosts the NPS survey as a bottom sheet. The fragment reads a feedback type, a rating and a
 * period from its arguments, builds an assisted NpsViewModel from them and hands it, with a nav
 * controller, to NpsScreen. NpsScreen collects the view model's state, turns its one-off effects
 * into navigation up or a success toast, reports each shown step as a scene and sends a dispose
 * event when it leaves composition. NpsScreenContent picks the rate, feedback, email or gratitude
 * step from the state's subtype and routes every user action back as an NpsEvent. Arguments must
 * come from newArguments so the keys match what Content reads.
 */
package tech.torravel.walkfit.features.nps.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.features.nps.ui.components.NpsEmailScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsFeedbackScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsGratitudeScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsRateScreen
import tech.torravel.walkfit.features.nps.ui.model.NpsEffect
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsScene
import tech.torravel.walkfit.features.nps.ui.model.NpsState

@Stable
@AndroidEntryPoint
class NpsBottomSheet : Hilt_NpsBottomSheet() {
    @Composable
    override fun Content() {
        val navControllerState = rememberNavControllerState()

        val bundle = requireArguments()
        // getInt returns 0 for a missing key, so a bundle not built by newArguments gives a rating
        // and period of 0 instead of failing.
        val rating = bundle.getInt(ARG_RATING)
        val period = bundle.getInt(ARG_PERIOD)
        // Reads the type back as a Serializable of class FeedbackType; a missing entry gives null.
        val type = BundleCompat.getSerializable(bundle, ARG_TYPE, FeedbackType::class.java)
        // The same check is repeated inside the creation callback, where the type's key is needed.
        type.requireNotNullValue()

        // The creation callback only runs when no NpsViewModel exists yet for this owner, so later
        // recompositions keep the rating, period and type key it was first created with.
        NpsScreen(
            navControllerState.value,
            hiltViewModel<NpsViewModel, NpsViewModel.AssistedFactory>(
                creationCallback = { factory -> factory.create(rating, period, type.requireNotNullValue().key) }
            ),
        )
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_RATING = "rating"
        private const val ARG_PERIOD = "period"

        /**
         * Builds the bundle that Content reads back; the keys must stay in step with the reads
         * above, and FeedbackType goes in as a Serializable.
         */
        fun newArguments(
            type: FeedbackType,
            rating: Int,
            period: Int,
        ) =
            bundleOf(
                ARG_TYPE to type,
                ARG_RATING to rating,
                ARG_PERIOD to period
            )
    }
}

@Suppress("unused")
@Composable
fun NpsScreen(
    navController: NavController,
    viewModel: NpsViewModel,
    modifier: Modifier = Modifier
) {
    // State is kept as a State object and read through value in the effects and content, so each
    // use sees the current step.
    val state = viewModel.state.collectAsState()

    val context = LocalContext.current

    // Keyed on Unit, so one collector runs for as long as the screen is composed and is cancelled
    // when it leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Pops this destination through the nav controller passed in.
                NpsEffect.NavigateUp -> navController.navigateUp()
                NpsEffect.ShowSuccessToast -> {
                    ToastUtils.showToast(context, R.string.nps_toast_success)
                }
            }
        }
    }

    // Keyed on the state class, so each step reports its screen once when it shows, not on every
    // rating or text edit.
    SideKeyEffect(state.value::class) {
        // The when must cover every NpsState subtype, so a new subtype needs a scene here and a
        // branch in NpsScreenContent.
        viewModel.handleEvent(NpsEvent.ScreenLoaded(when (state.value) {
            is NpsState.Rate -> NpsScene.RATE
            is NpsState.Feedback -> NpsScene.FEEDBACK
            is NpsState.Email -> NpsScene.EMAIL
            NpsState.Gratitude -> NpsScene.GRATITUDE
        }))
    }

    // Sends DialogDisposed once when the composition is torn down, whichever step the sheet was
    // on.
    DisposableEffect(Unit) {
        onDispose { viewModel.handleEvent(NpsEvent.DialogDisposed) }
    }

    // NpsScreenContent only receives state and a callback, never the view model itself.
    NpsScreenContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
fun NpsScreenContent(
    state: NpsState,
    onEvent: (NpsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateContentSize animates the size change when the step switches between screens of
    // different height; safeDrawingPadding keeps content clear of system bars and cutouts.
    WhiteThemeSurface(
        modifier = modifier
            .safeDrawingPadding()
            .animateContentSize(),
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            )
        }
    ) {
        // Submit, continue and finish taps go through rememberDebouncedAction, so rapid repeated taps
        // do not fire the event several times. Rating, text and consent changes are passed straight
        // through.
        when (state) {
            is NpsState.Rate -> {
                NpsRateScreen(
                    rating = state.rating,
                    onSubmitClick = rememberDebouncedAction { onEvent(NpsEvent.ScoreSubmitClick) },
                    onRatingChange = { onEvent(NpsEvent.RatingChanged(it)) }
                )
            }

            is NpsState.Feedback -> {
                NpsFeedbackScreen(
                    feedback = state.feedback,
                    checked = state.consentReceived,
                    onCheckChange = { onEvent(NpsEvent.TextMeCheckChanged(it)) },
                    onFeedbackChange = { onEvent(NpsEvent.FeedbackChanged(it)) },
                    onContinueClick = rememberDebouncedAction { onEvent(NpsEvent.FeedbackContinueClick) }
                )
            }

            is NpsState.Email -> {
                NpsEmailScreen(
                    email = state.email,
                    showError = !state.isValid,
                    onEmailChange = { onEvent(NpsEvent.EmailChanged(it)) },
                    onClearClick = { onEvent(NpsEvent.EmailClearClick) },
                    onContinueClick = rememberDebouncedAction { onEvent(NpsEvent.EmailContinueClick) }
                )
            }

            // Gratitude is a singleton state without data, so it is matched by equality rather
            // than with is.
            NpsState.Gratitude -> {
                NpsGratitudeScreen(
                    onGotItClick = rememberDebouncedAction {
                        onEvent(NpsEvent.GratitudeGotItClick)
                    }
                )
            }
        }
    }
}
