/*
 * Builds the email onboarding start screen: a cropped full-screen image, dark gradients at the top
 * and bottom, centered white text, an optional close button and a continue button.
 * ObEmailStartScreen reads the current screen data from the onboarding navigation controller,
 * switches the system bar icons to light while the screen is shown, and hands two callbacks to
 * ObEmailStartContent, which only lays out the UI and forwards clicks. Continue logs a click
 * event, navigates to the email input screen using a copy of the current screen data, and then
 * clears the flow-finished listener. Close only clears that listener. The close button appears
 * only when the screen data's isSkippable is true.
 */
package tech.torravel.walkfit.ui.onboarding.email.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedActionWithKey
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

/**
 * Holds no navigation or tracking logic of its own. Each visible element is placed with
 * ConstraintLayout refs, and the two click handlers just call whatever callbacks the caller passed
 * in.
 */
@Composable
fun ObEmailStartContent(
    onContinue: () -> Unit,
    onClose: () -> Unit,
    showClose: Boolean,
    modifier: Modifier
) {
    // The click lambdas below call onContinueState.value() and onCloseState.value() when tapped.
    // They do not capture onContinue or onClose directly, so a tap runs the held value at that
    // moment.
    val onContinueState = rememberLambdaState(onContinue)
    val onCloseState = rememberLambdaState(onClose)

    whiteScaffold(modifier) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // All eight refs are created every time, but closeButton is attached to a composable
            // only when showClose is true.
            val (
                button,
                closeButton,
                subtitle,
                body,
                title,
                message,
                titleBackground,
                imageBackground
            ) = createRefs()

            // The image is not constrained, so it fills the whole layout. It is declared first, so
            // every later child draws on top of it.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.ob_email_start_background),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // A dark-gray-to-transparent overlay at 60% alpha sits behind the title area so the
            // white title stays readable over the image.
            Box(
                modifier = Modifier
                    .alpha(0.6f)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.DarkGray,
                                Color.Transparent
                            )
                        )
                    )
                    .constrainAs(titleBackground) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // Width stretches between the parent edges and height follows the 375:240
                        // ratio. A 375dp-wide screen gets a 240dp band, and a 750dp-wide screen
                        // gets 480dp.
                        height = Dimension.ratio("375:240")
                    }
            )

            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.DarkGray
                            )
                        )
                    )
                    .constrainAs(imageBackground) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // The 375:264 ratio gives a 264dp band on a 375dp-wide screen, anchored to
                        // the bottom. The band fades to dark gray behind the bottom texts and the
                        // button.
                        height = Dimension.ratio("375:264")
                    }
            )

            // This when has a single branch and works as an if. With showClose false, nothing is
            // drawn in the corner.
            when {
                // statusBarsPadding comes after constrainAs, so the button stays pinned to the
                // top-end corner while its content is pushed below the status bar.
                showClose -> CloseButton(
                    modifier = Modifier
                        .constrainAs(closeButton) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .statusBarsPadding(),
                    onClick = { onCloseState.value() },
                    color = MaterialTheme.colors.onPrimary,
                )
            }

            // The title sits 56dp from the top, plus status bar padding, with 16dp side margins.
            // The typography cast throws IllegalStateException when LocalExtraTypography is not a
            // WalkExtraTypography. Every text below repeats the same check.
            AutoSizeText(
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top, 56.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    }
                    .statusBarsPadding(),
                text = stringResource(id = R.string.ob_email_start_title),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).displayMedium,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
            )
            // The message hangs directly under the title and copies the title's left and right
            // bounds, so it follows any change to the title's margins.
            Text(
                modifier = Modifier.constrainAs(message) {
                    top.linkTo(title.bottom)
                    start.linkTo(title.start)
                    end.linkTo(title.end)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.ob_email_start_body),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).bodyLarge,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center
            )
            // The bottom block is chained upward from the button. The button sits 24dp above the
            // bottom, subtitle sits 20dp above the button, and this text sits 32dp above subtitle.
            // The ref named body shows the ob_email_start_subtitle string.
            AutoSizeText(
                modifier = Modifier.constrainAs(body) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(subtitle.top, 32.dp)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.ob_email_start_subtitle),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).titleLarge,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            // The ref named subtitle shows the ob_email_start_message string. Like the text above
            // it, it is limited to two lines.
            AutoSizeText(
                modifier = Modifier.constrainAs(subtitle) {
                    bottom.linkTo(button.top, 20.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.ob_email_start_message),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).bodyMedium,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            // navigationBarsPadding follows the 24dp bottom margin, so the button stays above the
            // navigation bar on devices that draw content behind it.
            InnerWalkButton(
                modifier = Modifier
                    .constrainAs(button) {
                        bottom.linkTo(parent.bottom, 24.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    }
                    .navigationBarsPadding(),
                text = stringResource(id = R.string.ob_email_start_button),
                onClick = { onContinueState.value() }
            )
        }
    }
}

/**
 * The stateful entry point wires the onboarding action delegate and the navigation data into the
 * stateless content.
 */
@Composable
fun ObEmailStartScreen(
    modifier: Modifier = Modifier,
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    // The screen data is read during composition. It supplies isSkippable for the close button and
    // serves as the base copied for the next screen.
    val screenData = LocalOnBoardingNavigationController.current.getCurrentScreenData()
    val systemUIController = rememberSystemUiController()

    // Light bar content is set on entry; onDispose runs when this screen leaves composition or
    // systemUIController changes, so the restore inside it happens on exit only.
    DisposableEffect(systemUIController) {
        systemUIController.systemBarsDarkContentEnabled = false
        onDispose {
            systemUIController.systemBarsDarkContentEnabled = true
        }
    }

    // Only onClose goes through rememberDebouncedActionWithKey. onContinue is passed as a plain
    // lambda, so each tap runs the tracking, the navigation and the listener reset.
    ObEmailStartContent(
        onContinue = {
            // The click is tracked before navigating; the email input screen is added to the flow
            // and opened as the next screen.
            actionDelegate.trackCustomEvent("%s__button__click", "action" to "continue")
            actionDelegate.navigateToScreen(screenData.copy(screen = InnerOnBoardingTestaniaFlowScreen.EMAIL_INPUT))
            actionDelegate.setOnFlowFinishedListener(null)
        },
        onClose = rememberDebouncedActionWithKey { actionDelegate.setOnFlowFinishedListener(null) },
        showClose = screenData.isSkippable,
        modifier = modifier,
    )
}
