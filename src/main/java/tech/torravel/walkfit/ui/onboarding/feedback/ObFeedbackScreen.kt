/*
 * Builds the onboarding feedback screen that shows BMI results for the user held by the sign-up
 * view model. FeedbackScreen collects the user flow and turns each value into a FeedbackState
 * through the feedback state producer. FeedbackContent then splits that state into progress, info
 * and description sections in a scrolling column, with a Continue button fixed below them.
 * Continue passes null to the onboarding delegate's flow-finished listener through a debounced
 * click. The description section requires the theme to provide WalkExtraColors and throws if it
 * does not.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.debounced
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
fun FeedbackScreen(
    modifier: Modifier = Modifier,
    // Scoped to the hosting activity
    viewModel: SignUpViewModel = run {
        // Using the hosting activity as the ViewModelStoreOwner means every screen in that
        // activity receives the same SignUpViewModel instance.
        val context = LocalContext.current
        // remember stops the activity lookup from running again on each recomposition. The cast
        // fails if findActivity does not return a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(
            modelClass = SignUpViewModel::class.java,
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory
        )
    }
) {
    val onBoardingActionDelegate = rememberOnBoardingActionDelegate()
    // The cast fails at runtime if rememberFeedbackStateProducer returns any type other than
    // FeedbackStateProducerImpl.
    val feedbackStateProducer = FeedbackState.rememberFeedbackStateProducer() as FeedbackStateProducerImpl
    // Each new value from the user flow causes a recomposition, and the state below is then
    // rebuilt.
    val userState = viewModel.mutableUserFlow.collectAsState()
    // The state is not remembered, so it is rebuilt from the latest collected user on every
    // recomposition.
    val state = feedbackStateProducer.createFeedbackState(user = userState.value)

    // navigationBarsPadding keeps the Continue button clear of the system navigation bar.
    FeedbackContent(
        state = state,
        onContinueClick = { onBoardingActionDelegate.setOnFlowFinishedListener(null) }.debounced(),
        modifier = modifier.navigationBarsPadding()
    )
}

@Composable
fun FeedbackContent(
    state: FeedbackState,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button reads this holder only when it is clicked, so the call goes to whichever lambda
    // the holder has at that moment.
    val onContinueClickState = rememberLambdaState(onContinueClick)

    // The outer column splits the height between the scrolling body and the Continue button, which
    // sits below the body and does not scroll.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) bounds this column to the height left over after the button, so it scrolls
        // only when the sections are taller than that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            OnBoardingTitle(
                text = stringResource(R.string.feedback_screen_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.weight(1f))

            BmiProgressSection(
                state = state.progressState,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.weight(1f))

            // Unlike the other sections, the info section has no horizontal padding and spans the
            // full width.
            BmiInfoSection(
                state = state.infoState,
                modifier = Modifier
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.weight(1f))

            BmiDescriptionSection(
                state = state.descriptionState,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }

        WalkButton(
            text = stringResource(R.string.common_continue),
            onClick = { onContinueClickState.value() },
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
        )

    }
}

@Composable
fun BmiProgressSection(
    state: BmiProgressSectionState,
    modifier: Modifier
) {
    // The 10dp top padding sits inside the card, so it shows as space above the progress content
    // within the card's shape.
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium
    ) {
        Box(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            BmiProgressSectionContent(
                bmiState = state
            )
        }
    }
}

@Composable
fun BmiInfoSection(
    state: BmiInfoSectionState,
    modifier: Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // The ConstraintLayout scope is passed on so that BmiInfoSectionLayoutContent can create
        // references and link them inside this layout.
        BmiInfoSectionLayoutContent(layoutScope = this, sectionState = state)
    }
}

@Composable
fun BmiInfoItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    metContent: String,
    modifier: Modifier
) {
    // One info row has an icon at the start, a title 8dp after the icon and a value at the end,
    // all centred vertically in the row.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (iconRef, titleRef, valueRef) = createRefs()

        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            }
        )
        BasicText(
            text = stringResource(textRes),
            modifier = Modifier.constrainAs(titleRef) {
                // The title is placed relative to the icon. The value is placed relative to the
                // parent's end, independently of the title.
                start.linkTo(iconRef.end, margin = 8.dp)
                centerVerticallyTo(parent)
            },
            style = MaterialTheme.typography.body1.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
        BasicText(
            text = metContent,
            modifier = Modifier.constrainAs(valueRef) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            style = MaterialTheme.typography.body1.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }
}

@Composable
fun BmiDescriptionSection(
    state: BmiDescriptionSectionState,
    modifier: Modifier
) {
    // Any other extra-colours type provided through LocalExtraColors makes this throw during
    // composition.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = state.backgroundColor,
        contentColor = contentColorFor(backgroundColor = state.backgroundColor),
        border = BorderStroke(
            width = 1.dp,
            color = extraColors.separatorPrimary
        ),
        elevation = 0.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Both references exist before either child is declared, so the text can link to
            // iconRef even though the icon comes after it.
            val iconRef = createRef()
            val textRef = createRef()

            // The text sits to the right of the icon and is stretched to the remaining width, and
            // its lines are centred within that span.
            BasicText(
                text = stringResource(state.descriptionRes),
                modifier = Modifier
                    .constrainAs(textRef, BmiDescriptionSectionReferenceConstraint(iconRef)),
                style = MaterialTheme.typography.body1.copy(
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
            )

            // The dot is drawn in layers. First comes a 20dp circle in the card's background
            // colour. After 2dp of inset, a primary circle of 20 - 2×2 = 16dp is drawn on top,
            // leaving a 2dp ring in the background colour. constrainAs comes after size, so the
            // 20dp size is what the layout positions.
            Spacer(modifier = Modifier
                .size(20.dp)
                .constrainAs(iconRef, BmiDescriptionSectionTopConstraint)
                .background(
                    color = state.backgroundColor,
                    shape = CircleShape
                )
                .padding(2.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = CircleShape
                )
            )
        }
    }
}
