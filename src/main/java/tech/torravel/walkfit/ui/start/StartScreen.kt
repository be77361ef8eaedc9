/*
 * Renders the app's start screen: a background image with a title, a legal footnote with three
 * tappable links, two action buttons and a modal bottom sheet for error alerts. StartScreen
 * connects this UI to a StartViewModel. User actions go in as StartUiEvent values through
 * handleEvent, the model's state flow sets the two button states, and its effects flow drives
 * one-off actions: starting activities, navigating to login, opening URLs or showing a sheet.
 * StartScreenContent holds no state of its own beyond the sheet state passed to it, so events flow
 * up and state flows down. The sheet type that an effect sets picks which alert is drawn, and the
 * retry alerts resend the event they carry.
 */
package tech.torravel.walkfit.ui.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WhiteThemeBox
import tech.torravel.walkfit.components_compose.alert.NoNetworkErrorSheetContent
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.components_compose.alert.UnknownErrorSheet
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivity
import tech.torravel.walkfit.ui.start.model.StartUiEffect
import tech.torravel.walkfit.ui.start.model.StartUiEvent
import tech.torravel.walkfit.ui.start.model.StartUiState

@Composable
internal fun StartScreen(
    modifier: Modifier = Modifier,
    model: StartViewModel = hiltViewModel()
) {
    val context: Context = LocalContext.current
    // Back closes the hosting activity outright instead of popping the navigation stack, so back
    // on this screen leaves the app flow.
    BackHandler { (context as Activity).finish() }
    // The ScreenLoaded event is sent through SideKeyEffect keyed on Unit, so the key never changes
    // across recompositions.
    SideKeyEffect(Unit) { model.handleEvent(StartUiEvent.ScreenLoaded) }
    val modalBottomSheetState = rememberMultiTypeModalBottomSheetState()
    val navController: NavController = LocalNavController.current
    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves. Each effect is handled in the order the model emits it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is StartUiEffect.OpenMainScreen -> {
                    // The screen may be hosted in a wrapped context, so the real Activity is
                    // resolved before starting the new one.
                    val activity = context.getActivity()
                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("key_show_welcome", effect.showWelcome)
                        .putExtra("KEY_SHOW_REMINDERS", false)
                    activity.startActivity(intent)
                    // finishAffinity closes this activity and the ones below it in the same task
                    // affinity, so back from MainActivity cannot return to the start screen.
                    activity.finishAffinity()
                }

                is StartUiEffect.OpenLoginScreen -> AppNavRoute.Auth.Login.route.navigate(navController)

                is StartUiEffect.OpenOnboardingScreen -> {
                    // The onboarding activity is started on top, and this activity is not
                    // finished, unlike the main-screen case.
                    val intent = OnBoardingActivity.newIntent(context, effect.flow, null)
                    context.getActivity().startActivity(intent)
                }

                is StartUiEffect.OpenBottomSheet -> modalBottomSheetState.show(effect.type, null)

                is StartUiEffect.OpenUrl -> UrlUtils.openUrl(context, effect.url)
            }
        }
    }
    // collectAsState subscribes to the model's state flow, so each new state recomposes the
    // content with fresh button states.
    val value = model.state.collectAsState().value
    StartScreenContent(value, modalBottomSheetState, model::handleEvent, modifier)
}

@Composable
fun StartScreenContent(
    state: StartUiState,
    modalBottomSheetState: MultiTypeModalBottomSheetState,
    onNewEvent: (StartUiEvent) -> Unit,
    modifier: Modifier,
) = WhiteThemeBox(modifier) {
    // The dark gray surface sits behind the image, so it shows wherever the image does not cover
    // and matches the gradient shadow color.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.DarkGray,
        contentColor = MaterialTheme.colors.onPrimary
    ) {
        // Only the top corners of the sheet are rounded, because the bottom corners are set to
        // zero size.
        ModalBottomSheetLayout(
            sheetState = modalBottomSheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize
            ),
            sheetContent = {
                when (val contentType =
                    modalBottomSheetState.contentType as StartBottomSheetType?) {
                    is StartBottomSheetType.NetworkError -> {
                        // Retry hides the sheet and, through hide's callback, sends the
                        // tryAgainEvent stored in the sheet type back to the model, so the failed
                        // action runs again. Cancel only hides the sheet.
                        NoNetworkErrorSheetContent(
                            onRetryClick = {
                                modalBottomSheetState.hide { onNewEvent(contentType.tryAgainEvent) }
                            },
                            onCancelClick = { modalBottomSheetState.hide() }
                        )
                    }

                    is StartBottomSheetType.UnknownError -> {
                        // Same retry and cancel wiring as the network case, with a generic error
                        // alert.
                        UnknownErrorSheet(
                            onRetryClick = {
                                modalBottomSheetState.hide { onNewEvent(contentType.tryAgainEvent) }
                            },
                            onCancelClick = { modalBottomSheetState.hide() }
                        )
                    }

                    // GooglePlayError is matched as a single object, not with is, and it offers
                    // only cancel, with no retry event.
                    StartBottomSheetType.GooglePlayError -> {
                        GooglePlayErrorAlert(
                            onCancelClick = { modalBottomSheetState.hide() }
                        )
                    }

                    // A null content type means nothing has been shown yet, so the sheet body is
                    // empty.
                    null -> Unit
                }
            }
        ) {
            // The shadow color matches the Surface color, so the gradients blend the image edges
            // into the background.
            val shadowColor: Color = Color.DarkGray
            val transparentColor: Color = Color.Transparent

            val gradientTop = listOf(shadowColor, transparentColor)
            val gradientBottom = listOf(transparentColor, shadowColor)

            // Fractions of the image box height that each gradient band covers. They are passed to
            // fillMaxHeight, which takes values from 0 to 1.
            val topGradientHeight = 0.2768166f
            val bottomGradientHeight = 0.10380623f

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this box all the height left after the legal text and both
                // buttons are measured, so the image shrinks on short screens and the buttons are
                // not pushed off.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Crop with TopCenter fills the box while keeping the aspect ratio, so any
                    // overflow is cut from the bottom and the sides.
                    Image(
                        painter = painterResource(R.drawable.img_start_background),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop,
                    )

                    // The top band fades from shadow to transparent at 40% alpha, darkening the
                    // top of the image so the status bar area reads better.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .fillMaxHeight(topGradientHeight)
                            .background(
                                brush = Brush.verticalGradient(gradientTop),
                                alpha = 0.4f
                            )
                    )
                    // The bottom band fades from transparent to full shadow, at full alpha, so the
                    // image blends into the legal text area below it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(bottomGradientHeight)
                            .background(
                                brush = Brush.verticalGradient(gradientBottom)
                            )
                    )
                    // The theme must provide WalkExtraTypography; any other or missing extra
                    // typography throws at composition, not later.
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName}" +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Drawn after the image and the gradients, so it sits on top of them, 32dp
                    // above the box's bottom edge.
                    Text(
                        text = stringResource(R.string.start_title),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(
                                bottom = 32.dp
                            ),
                        style = typography.headline,
                        textAlign = TextAlign.Center
                    )
                }
                // Each link tap becomes its own StartUiEvent; LegalText itself only maps tags to
                // these callbacks.
                LegalText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onTermsClick = { onNewEvent(StartUiEvent.TermsOfUseClick) },
                    onPrivacyClick = { onNewEvent(StartUiEvent.PrivacyPolicyClick) },
                    onSubscriptionClick = { onNewEvent(StartUiEvent.SubscriptionTermsClick) },
                )
                // The click is wrapped by rememberDebounceAction before GetStartedClick is sent,
                // and the button's appearance comes from state.getStartedButton.
                WalkButton(
                    text = stringResource(R.string.start_primary_button),
                    onClick = rememberDebounceAction { onNewEvent(StartUiEvent.GetStartedClick) },
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    state = state.getStartedButton,
                )
                // navigationBarsPadding keeps the button clear of the system navigation bar, and
                // the 24dp bottom padding is added on top of that inset.
                WalkButton(
                    text = stringResource(R.string.start_secondary_button),
                    onClick = rememberDebounceAction { onNewEvent(StartUiEvent.LoginClick) },
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    colors = WalkButtonColors.secondaryButtonColors(),
                    state = state.loginButton,
                )
            }
        }
    }
}

@Composable
fun GooglePlayErrorAlert(onCancelClick: () -> Unit, modifier: Modifier = Modifier) {
    // Single-button alert; the caller's onCancelClick is its only action.
    SimpleAlert(
        title = stringResource(R.string.google_play_error_title),
        subTitle = stringResource(R.string.google_play_error_message),
        firstButtonText = stringResource(R.string.cancel),
        onFirstButtonClick = onCancelClick,
        modifier = modifier
    )
}

@Composable
fun LegalText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    modifier: Modifier,
) {
    // The three link labels are formatted into start_legal_text, so each label appears as literal
    // text inside baseString. Finding the links depends on that.
    val term: String = stringResource(R.string.terms_of_use)
    val privacy: String = stringResource(R.string.privacy_policy)
    val subscription: String = stringResource(R.string.subscription_terms)

    val baseString: String = stringResource(R.string.start_legal_text, term, privacy, subscription)

    // The first item of each pair is the tag used in annotations, click routing and accessibility
    // actions. It must match the strings in onTextClick, or the link does nothing.
    val links: PersistentList<Pair<String, String>> = remember {
        persistentListOf(
            "terms_of_use" to term,
            "privacy_policy" to privacy,
            "subscription_terms" to subscription
        )
    }
    // Built once, with no remember keys, from the first values of baseString and links. Each
    // link's range is tagged with an annotation whose tag and value are both the link tag.
    val annotated = remember {
        buildAnnotatedString {
            append(baseString)
            links.forEach { (tag, payload) ->
                annotateSubstring(baseString, payload) { start, end ->
                    addStringAnnotation(tag, tag, start, end)
                }
            }
            // A second pass underlines each label's range without adding annotations, so styling
            // and click lookup stay separate.
            links.forEach { (_, payload) ->
                styleSubstring(
                    target = baseString,
                    sub = payload,
                    style = SpanStyle(textDecoration = TextDecoration.Underline)
                )
            }
        }
    }

    // Maps a tag to its callback. An unknown tag matches no branch and does nothing.
    val onTextClick: (String) -> Unit = remember {
        { tag ->
            when (tag) {
                "terms_of_use" -> onTermsClick()
                "privacy_policy" -> onPrivacyClick()
                "subscription_terms" -> onSubscriptionClick()
            }
        }
    }

    // Exposes every link as an accessibility action
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember {
        {
            // Each action is labelled with the visible link text and always returns true, which
            // reports the action as handled.
            customActions = links.map { (tag, label) ->
                CustomAccessibilityAction(label) {
                    onTextClick(tag)
                    true
                }
            }
        }
    }

    // mergeDescendants is false, so the actions attach to this text node without merging child
    // semantics into it.
    val textModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)

    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName}" +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

    // ClickableText passes the character offset of the tap, and each tag whose annotation covers
    // that offset fires. For example, if "Terms of Use" spans offsets 10 to 22 in baseString, a
    // tap at offset 15 finds the terms_of_use annotation and calls onTermsClick, while a tap
    // outside every range calls nothing.
    val onClick: (Int) -> Unit = remember {
        { offset ->
            links.forEach { (tag, _) ->
                if (annotated.getStringAnnotations(tag, offset, offset).isNotEmpty()) {
                    onTextClick(tag)
                }
            }
        }
    }

    // The footnote uses the ambient content color, set to onPrimary by the Surface above, so it
    // contrasts with the dark background.
    ClickableText(
        text = annotated,
        modifier = textModifier,
        style = typography.footnote.copy(
            color = LocalContentColor.current,
            textAlign = TextAlign.Center
        ),
        onClick = onClick
    )
}
