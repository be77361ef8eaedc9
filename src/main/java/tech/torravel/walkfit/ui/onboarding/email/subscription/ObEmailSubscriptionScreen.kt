/*
 * Renders the onboarding email-subscription consent screen and connects it to
 * EmailSubscriptionViewModel. When the screen enters composition it starts three one-time effects.
 * Each consent event clears the onboarding flow-finished listener, the default marketing consent
 * is sent, and connection errors show a no-network dialog with retry. The accepted and declined
 * state flows then become the button states. A click travels through rememberActionState and a
 * debounced ConsentAnswerClickHandler. The private content uses ConstraintLayout for three tilted
 * tip cards, a title with a highlighted description, and two stacked buttons, all styled through
 * the extraTypography getter.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.rememberDebounced
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core.extensions.isConnectionError
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

@Composable
fun ObEmailSubscriptionScreen(
    modifier: Modifier = Modifier,
    viewModel: EmailSubscriptionViewModel = hiltViewModel(),
) {
    // The same delegate feeds both the consent-event collector and the click handler below.
    val actionDelegate = rememberOnBoardingActionDelegate()

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves, so recomposition does not restart it. The inner launch runs the collection
    // as a child coroutine.
    LaunchedEffect(Unit) {
        launch {
            viewModel.consentEventsFlow.collect {
                // ensureActive throws if the effect has already been cancelled, so an event that
                // arrives as the screen leaves does not clear the listener.
                ensureActive()
                // Every consent event sets the listener to null, so a second event only repeats
                // the same null assignment.
                actionDelegate.setOnFlowFinishedListener(null)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Runs once per entry into composition, not on each recomposition.
        viewModel.sendDefaultConsentMarketing()
    }

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.errorFlow().collect { error ->
            if (error.isConnectionError) {
                // If consentRetryState is null when Retry is pressed, the safe call turns the
                // retry into a no-op. Errors that are not connection errors show no dialog here.
                AlertDialogs.showNoNetworkError(context, onRetryClick = { viewModel.consentRetryState?.invoke() })
            }
        }
    }

    val isAccepted by viewModel.consentAcceptedFlow.collectAsState()
    val isDeclined by viewModel.consentDeclinedFlow.collectAsState()

    // Keyed on both objects, so the handler is rebuilt only when the delegate or view-model
    // instance changes. Otherwise recomposition reuses it and the wrapper from rememberDebounced.
    val answerClickHandler = remember(actionDelegate, viewModel) {
        ConsentAnswerClickHandler(actionDelegate, viewModel)
    }

    // The accepted flag becomes isSubmitting and the declined flag becomes isEnabled. For example,
    // accepted true and declined false puts the No button into progress and blocks taps on Skip.
    ObEmailSubscriptionContent(
        onAnswerClick = answerClickHandler.rememberDebounced(),
        isSubmitting = isAccepted,
        isEnabled = isDeclined,
        modifier = modifier,
    )
}

@Composable
private fun ObEmailSubscriptionContent(
    onAnswerClick: (Boolean) -> Unit,
    isSubmitting: Boolean,
    isEnabled: Boolean,

    modifier: Modifier,
) {
    // visibleState holds the answer callback. Both buttons call its current value: the No button
    // passes true and Skip passes false.
    val visibleState = rememberActionState(onAnswerClick)
    whiteScaffold(
        modifier = modifier,
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // All references are created up front, so a constraint can point at a composable
            // declared later, as the walk button does with progressButtonRef.
            val (
                progressButtonRef,
                walkButtonRef,
                icon1Ref,
                icon2Ref,
                icon3Ref,
                boxRef,
                columnRef
            ) = createRefs()

            TipCard(
                modifier = Modifier
                    .constrainAs(icon1Ref) {
                        // The negative 12dp margin pushes the card past the left edge of the
                        // parent, and the card is tilted 8 degrees.
                        start.linkTo(parent.start, (-12).dp)
                        top.linkTo(parent.top, 12.dp)
                        // Each card is 45.6% of the parent width. With a 360dp-wide parent that is
                        // about 164dp, and TipCard's aspect ratio then makes the card about 197dp
                        // tall.
                        width = Dimension.percent(0.45555556f)
                    }
                    .rotate(8f),
                imageRes = R.drawable.img_ob_ecmmerce_chart,
                text = stringResource(id = R.string.ob_eci_bullet_area_1),
            )

            TipCard(
                modifier = Modifier
                    .constrainAs(icon2Ref) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // boxRef is a zero-size anchor centred in the third card, so this card's
                        // top sits at the third card's vertical midpoint.
                        top.linkTo(boxRef.top)
                        width = Dimension.percent(0.45555556f)
                    }
                    .rotate(2f),
                imageRes = R.drawable.img_ob_ic_connection,
                text = stringResource(id = R.string.ob_eci_bullet_area_2),
            )

            TipCard(
                modifier = Modifier
                    .constrainAs(icon3Ref) {
                        // The negative 32dp margin lets the third card extend past the right edge.
                        end.linkTo(parent.end, (-32).dp)
                        top.linkTo(parent.top, 28.dp)
                        width = Dimension.percent(0.45555556f)
                    }
                    .rotate(-6f),
                imageRes = R.drawable.img_ob_ic_troopy,
                text = stringResource(id = R.string.ob_eci_bullet_area_3),
            )

            // With no content the Box measures zero by zero, and linking both pairs of opposite
            // sides centres it inside icon3Ref. It draws nothing and serves only as the anchor for
            // icon2Ref.
            Box(
                modifier = Modifier.constrainAs(boxRef) {
                    top.linkTo(icon3Ref.top)
                    bottom.linkTo(icon3Ref.bottom)
                    start.linkTo(icon3Ref.start)
                    end.linkTo(icon3Ref.end)
                },
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.constrainAs(columnRef) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(walkButtonRef.top, 16.dp)
                    top.linkTo(icon2Ref.bottom, 16.dp)
                    // fillToConstraints stretches the column between the 16dp side margins.
                    // Vertically it sits between the second card above and the No button below.
                    width = Dimension.fillToConstraints
                },
            ) {
                Text(
                    text = stringResource(id = R.string.ob_eci_title),
                    textAlign = TextAlign.Center,
                    style = extraTypography.titleMedium,
                )

                Description(modifier = Modifier.padding(top = 12.dp))
            }

            // Despite its name this value is a Boolean. It is true while either the accepted flag
            // or the declined flag is set.
            val progressButtonLambda = remember(isSubmitting, isEnabled) {
                isSubmitting || isEnabled
            }

            // This button shows progress only while the accepted flag is true.
            InnerWalkButton(
                text = stringResource(id = R.string.btn_no),
                onClick = { visibleState.value(true) },
                modifier = Modifier.constrainAs(walkButtonRef) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(progressButtonRef.top, 16.dp)
                    width = Dimension.fillToConstraints
                },
                state = if (isSubmitting) ButtonState.Progress else ButtonState.Enabled,
            )

            // The constraints and the click handling are built as one modifier chain and then
            // handed to ProgressButton.
            val progressButtonModifiers = Modifier
                .constrainAs(progressButtonRef) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)

                    height = Dimension.value(Dimens.Button.smallHeight)
                    width = Dimension.fillToConstraints
                }
                .clickable(!progressButtonLambda) { visibleState.value(false) }

            ProgressButton(
                isLoading = isEnabled,
                modifier = progressButtonModifiers,
            ) {
                Text(text = stringResource(id = R.string.btn_skip))
            }
        }
    }
}

@Composable
private fun TipCard(
    text: String,
    @DrawableRes imageRes: Int,
    modifier: Modifier,
) {
    Card(
        modifier = modifier.aspectRatio(0.8324873f),
        elevation = Dimens.Elevation.defaultElevation,
    ) {
        Column {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .weight(113f)
                    .fillMaxWidth(),
            )
            Box(
                modifier = Modifier
                    .weight(72f)
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The text is limited to three lines and is centred inside the padded box.
                AutoSizeTextString(
                    text = text,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = extraTypography.subtitleLarge,
                )
            }
        }
    }
}

@Composable
private fun Description(modifier: Modifier = Modifier) {
    val wordToHighLight = stringResource(id = R.string.ob_eci_desc_highlighted_part)
    // The highlighted part is formatted into the template as an argument, so it appears in
    // resultString, where styleSubstring later searches for it.
    val resultString = stringResource(id = R.string.ob_eci_desc_template, wordToHighLight)
    // The typography is read outside remember because remember's calculation block is not
    // composable and cannot call the @Composable getter.
    val typography = extraTypography

    // Without keys, the string is built once and kept while this call stays in composition. Later
    // changes to the strings or the typography are not picked up until it re-enters.
    val appendedText = remember {
        // The highlighted span uses subtitleLarge, which is applied over the bodyLarge base style
        // that the Text below sets.
        val style = typography.subtitleLarge.toSpanStyle()
        buildAnnotatedString {
            append(resultString)
            styleSubstring(resultString, wordToHighLight, style)
        }
    }

    MediumContentAlphaProvider {
        Text(
            text = appendedText,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = extraTypography.bodyLarge,
        )
    }
}

// The theme must provide WalkExtraTypography as its extra typography.
private val extraTypography: WalkExtraTypography
    /**
     * The composable getter reads LocalExtraTypography on each call, so every caller sees the
     * value provided at its own place in the composition. A theme that provides any other type
     * fails with IllegalStateException.
     */
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
