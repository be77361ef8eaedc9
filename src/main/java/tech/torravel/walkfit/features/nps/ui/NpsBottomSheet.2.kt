package tech.torravel.walkfit.features.nps.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedLambda
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.features.nps.ui.components.NpsEmailScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsFeedbackScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsGratitudeScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsRateScreen
import tech.torravel.walkfit.features.nps.ui.model.NpsEffect
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsState

@Suppress("unused")
@Composable
fun NpsScreen(
    navController: NavController,
    viewModel: NpsViewModel,
    modifier: Modifier = Modifier
) {
    val state = viewModel.state.collectAsState()

    val context = LocalContext.current

    // Keyed on Unit, so effects are collected once for as long as this screen stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                NpsEffect.NavigateUp -> navController.navigateUp()
                NpsEffect.ShowSuccessToast -> {
                    ToastUtils.showToast(context, R.string.nps_toast_success)
                }
            }
        }
    }

    // Keyed on the state class, so the handler is re-registered only when the step changes, not on
    // every rating or text edit. On Gratitude, back sends no CloseScreen.
    SideKeyEffect(state.value::class) {
        if (state.value != NpsState.Gratitude) {
            viewModel.handleEvent(NpsEvent.CloseScreen)
        }
    }

    // Sends DialogDisposed whenever this screen leaves composition, whether it closed by back, by
    // navigating up or by any other path.
    DisposableEffect(Unit) {
        onDispose { viewModel.handleEvent(NpsEvent.DialogDisposed) }
    }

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
    // Zero bottom corners keep the sheet flush with the bottom edge. animateContentSize smooths
    // the height change between steps.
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
        // Skip, send and finish taps go through rememberDebouncedLambda, so rapid repeated taps do
        // not fire the event several times. Rating, text and consent changes are passed straight
        // through.
        when (state) {
            is NpsState.Rate -> {
                NpsRateScreen(
                    rating = state.rating,
                    onSkipClicked = rememberDebouncedLambda { onEvent(NpsEvent.SkipRatingClicked) },
                    onRateClicked = { onEvent(NpsEvent.RatingSelected(it)) }
                )
            }

            is NpsState.Feedback -> {
                NpsFeedbackScreen(
                    feedbackType = state.feedback,
                    consentReceived = state.consentReceived,
                    onConsentChanged = { onEvent(NpsEvent.ConsentReceived(it)) },
                    onCommentChanged = { onEvent(NpsEvent.CommentSubmitted(it)) },
                    onCommentSent = rememberDebouncedLambda { onEvent(NpsEvent.CommentSentClicked) }
                )
            }

            is NpsState.Email -> {
                NpsEmailScreen(
                    email = state.email,
                    isEmailValid = state.isValid,
                    onEmailChanged = { onEvent(NpsEvent.EmailEntered(it)) },
                    onCallMeClicked = { onEvent(NpsEvent.CallMeBackClicked) },
                    onSkipEmailClicked = rememberDebouncedLambda { onEvent(NpsEvent.SkipEmailClicked) }
                )
            }

            NpsState.Gratitude -> {
                NpsGratitudeScreen(
                    onFinishClicked = rememberDebouncedLambda {
                        onEvent(NpsEvent.FinishClicked)
                    }
                )
            }
        }
    }
}
