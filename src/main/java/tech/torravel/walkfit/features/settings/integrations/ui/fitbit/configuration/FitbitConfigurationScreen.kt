/*
 * Supplies the Fitbit configuration screen as two composable lambdas: a top bar titled with the
 * Fitbit name, and one full-width row with the Fitbit illustration, the title and a connected
 * label. The row always shows the connected label, since no state is read. The content reads the
 * walk-specific extra typography and colors from composition locals, and it fails during
 * composition if the theme provides other types.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.extensions.appendClickable
import tech.torravel.fitapps_compose_core.extensions.simpleClickable
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.appContentColor
import tech.torravel.walkfit.core_android.extensions.openEmailClient
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationState
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import androidx.compose.foundation.border

internal val fitbitConfigurationTopAppBarTitle: @Composable () -> Unit = {
    TopAppBar(stringResource(R.string.integration_fitbit))
}

internal val fitbitConfigurationContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no content description, accessibility services treat the image as decorative. The
        // two padding calls stack to 16dp at the start and 22dp at the top and bottom.
        Image(
            painter = painterResource(R.drawable.ill_fitbit_32),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 22.dp)
        )

        val title = stringResource(R.string.integration_fitbit)
        // The theme typography is read before the extra typography is resolved
        MaterialTheme.typography
        // error() throws an IllegalStateException when the extra typography local holds anything
        // other than WalkExtraTypography, so this row needs a theme that provides that type.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // weight(1f) gives the title all the width left after the image and the connected label,
        // which pushes the label to the row's end.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, fill = true),
            style = titleTypography.itemTitle
        )

        val connected = stringResource(R.string.integration_connected)
        MaterialTheme.typography
        val connectedTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Same lookup for colors: a theme without WalkExtraColors stops composition here.
        MaterialTheme.colors
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The 16dp end padding matches the image's start inset.
        Text(
            text = connected,
            modifier = Modifier.padding(start = 12.dp, end = 16.dp),
            color = colors.statusText,
            style = connectedTypography.itemCaption
        )
    }
}

/*
 * Renders the Fitbit integration settings screen. It has two toggles, a disconnect button guarded
 * by a confirmation bottom sheet, and a details card whose underlined text asks for a support
 * contact. FitbitConfigurationScreen is the stateful entry point: it collects the view model's
 * state and its one-shot effects, then passes the state and handleEvent to the stateless
 * FitbitConfigurationScreenContent. Every user action goes up as a FitbitConfigurationEvent, and
 * the view model answers with effects that navigate, open the email client, show or hide the
 * sheet, or show a toast. One ModalBottomSheetState instance is shared by the effect collector and
 * the layout, so effects can open and close the dialog.
 */

/**
 * Connects the view model to the UI. It turns effects into platform actions such as navigation,
 * email, toasts and the bottom sheet, and it passes the latest state down to
 * FitbitConfigurationScreenContent together with handleEvent as the single event sink.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FitbitConfigurationScreen(
    modifier: Modifier = Modifier,
    viewModel: FitbitConfigurationViewModel = hiltViewModel()
) {
    // The context is read once during composition and captured by the effect collector below,
    // which uses it for toasts, string formatting and launching the email client.
    val context = LocalContext.current
    val navController = LocalNavController.current
    // The sheet state is created here and passed down instead of relying on the content's default.
    // The effect collector must call show and hide on the same instance the layout displays;
    // otherwise the effects would drive a sheet that is never on screen.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The Unit key starts a single collector for the lifetime of this composition, and
    // recomposition does not restart it. show() and hide() are suspend functions, so they have to
    // run inside this coroutine rather than in a plain callback.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                FitbitConfigurationEffect.NavigateUp -> navController.navigateUp()
                is FitbitConfigurationEffect.OpenEmailClient -> {
                    // The user id and platform carried by the effect are forwarded as they are to
                    // the openEmailClient extension.
                    context.openEmailClient(effect.userId, effect.platform)
                }

                FitbitConfigurationEffect.OpenConfirmDialog -> sheetState.show()
                FitbitConfigurationEffect.CloseConfirmDialog -> sheetState.hide()
                FitbitConfigurationEffect.ShowError -> ToastUtils.showError(context, R.string.error_common)
                // The success text is a format string, and the integration's display name is
                // inserted as its argument, so the same resource can serve other integrations.
                FitbitConfigurationEffect.ShowSuccess -> ToastUtils.showToast(
                    context,
                    context.getString(
                        R.string.integration_config_disconnect_success,
                        context.getString(R.string.integration_fitbit)
                    )
                )
            }
        }
    }

    // System back is intercepted and sent to the view model as BackPressed. This composable leaves
    // the screen only when a NavigateUp effect arrives, which lets the view model block or
    // redirect back presses.
    BackHandler { viewModel.handleEvent(FitbitConfigurationEvent.BackPressed) }
    // Reports ScreenLoaded to the view model through SideKeyEffect, keyed on Unit.
    SideKeyEffect(Unit) { viewModel.handleEvent(FitbitConfigurationEvent.ScreenLoaded) }
    // Calling collectAsState without an initial value requires a StateFlow. Reading state.value
    // below makes this composable recompose whenever the view model emits a new state.
    val state = viewModel.state.collectAsState()
    FitbitConfigurationScreenContent(state.value, viewModel::handleEvent, modifier, sheetState)
}

/**
 * Stateless body of the screen. Everything it shows comes from state, and every interaction is
 * reported through onEvent. The default sheet state lets previews and tests call it without a view
 * model, but a sheet created that way can only be moved by code inside this function.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FitbitConfigurationScreenContent(
    state: FitbitConfigurationState,
    onEvent: (FitbitConfigurationEvent) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
) {
    // GreyTheme supplies the extra typography and colors. The casts further down throw if they are
    // not Walk variants, so this content must always stay inside that theme.
    GreyTheme {
        // Sheet keeps the rounded top corners of the theme shape and squares off the bottom ones
        val shape = MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
        // The sheet content is the disconnect confirmation. Cancel and confirm only emit events;
        // the sheet closes when the view model sends CloseConfirmDialog, not when a button is
        // pressed.
        ModalBottomSheetLayout(
            sheetContent = {
                SimpleAlert(
                    title = stringResource(R.string.integration_configure_disconnecting),
                    subTitle = stringResource(R.string.fitbit_config_disconnect_are_you_sure),
                    secondButtonText = stringResource(R.string.action_cancel),
                    onSecondButtonClick = debounceAction { onEvent(FitbitConfigurationEvent.CancelClick) },
                    orientations = ButtonsOrientations.Horizontal,
                    firstButtonText = stringResource(R.string.action_disconnect),
                    onFirstButtonClick = debounceAction { onEvent(FitbitConfigurationEvent.DisconnectConfirmClick) },
                )
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = shape
        ) {
            // The scrollable column makes the logo, switches, button and details card reachable on
            // short screens or with large font sizes.
            Scaffold(
                modifier = Modifier,
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = stringResource(R.string.integration_fitbit),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    )
                },
                content = {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The logo sits on a fixed white 100dp square with 16dp inner padding, so
                        // the drawable is stretched to fill the remaining 68dp area because of
                        // FillBounds.
                        Surface(
                            modifier = Modifier.padding(top = 12.dp),
                            content = {
                                Image(
                                    modifier = Modifier
                                        .size(100.dp)
                                        .background(Color.White)
                                        .padding(16.dp),
                                    painter = painterResource(R.drawable.ic_default_integration_logo),
                                    contentScale = ContentScale.FillBounds,
                                    contentDescription = null
                                )
                            }
                        )
                        // The switch does not keep its own state. It reports the requested value,
                        // and its display changes only after the view model emits a state with an
                        // updated useFitbitData.
                        FitbitSwitch(
                            label = stringResource(R.string.fitbit_config_use_data_title),
                            checked = state.useFitbitData,
                            onCheckedChange = { onEvent(FitbitConfigurationEvent.UseFitbitDataClick(it)) },
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                        )
                        // The 1dp top padding leaves a thin gap of background between the two
                        // toggle rows, which acts as a divider.
                        FitbitSwitch(
                            label = stringResource(R.string.fitbit_config_send_activity_title),
                            checked = state.sendToFitbit,
                            onCheckedChange = { onEvent(FitbitConfigurationEvent.SendWorkoutsToFitbitClick(it)) },
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .fillMaxWidth()
                        )
                        // While state.isLoading is true the button shows progress, which gives
                        // feedback during the disconnect request. Clicks go through debounceAction
                        // before DisconnectClick is sent.
                        WalkButton(
                            text = stringResource(R.string.action_disconnect),
                            onClick = debounceAction { onEvent(FitbitConfigurationEvent.DisconnectClick) },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            state = if (state.isLoading) ButtonState.Progress else ButtonState.Enabled
                        )
                        // The details card is outlined with the theme's medium shape; its title
                        // and message are laid out vertically inside.
                        Surface(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .border(1.dp, (LocalExtraColors.current as WalkExtraColors).border, MaterialTheme.shapes.medium),
                            content = {
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                ) {
                                    // The cast uses a safe cast followed by an explicit throw, so
                                    // a theme that provides a different extra typography fails
                                    // fast with a descriptive message instead of a
                                    // ClassCastException.
                                    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: throw IllegalStateException(
                                            "No instance of " + WalkExtraTypography::class.simpleName +
                                                " provided. Check your ExtendedMaterialTheme declaration"
                                        )
                                    Text(
                                        text = stringResource(R.string.fitbit_config_details_title),
                                        modifier = Modifier.fillMaxWidth(),
                                        style = titleTypography.headline
                                    )
                                    // The message is drawn inside AppContentAlpha, and
                                    // appContentColor() below reads the content color set there.
                                    AppContentAlpha {
                                        val message = stringResource(R.string.fitbit_config_details_message)
                                        val clickableMessage = stringResource(R.string.fitbit_config_details_message_clickable)
                                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                                            ?: throw IllegalStateException(
                                                "No instance of " + WalkExtraColors::class.simpleName +
                                                    " provided. Check your ExtendedMaterialTheme declaration"
                                            )
                                        // The annotated string is remembered without keys and
                                        // reused by both ClickableText and its click handler. The
                                        // offsets that ClickableText reports are therefore
                                        // measured against the same text that carries the spans.
                                        val annotatedString = remember {
                                            buildAnnotatedString {
                                                append(message)
                                                // The style and the annotation are both applied to
                                                // the start and end range that addClickableSpan
                                                // passes in. The underlined link color and the
                                                // tappable area therefore always cover the same
                                                // characters.
                                                annotateSubstring(message, clickableMessage) { start, end ->
                                                    addStyle(
                                                        style = SpanStyle(textDecoration = TextDecoration.Underline)
                                                            .copy(color = extraColors.link),
                                                        start = start,
                                                        end = end
                                                    )
                                                    // The tag string here must match the tag given to
                                                    // handleAnnotationClick in the click handler below.
                                                    // If either changes alone, taps on the underlined
                                                    // text stop producing ContactToSupportClick.
                                                    addStringAnnotation(
                                                        tag = "clickable",
                                                        annotation = clickableMessage,
                                                        start = start,
                                                        end = end
                                                    )
                                                }
                                            }
                                        }
                                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of " + WalkExtraTypography::class.simpleName +
                                                    " provided. Check your ExtendedMaterialTheme declaration"
                                            )
                                        // ClickableText reports the character offset of each tap.
                                        // Taps outside the annotated range are ignored by the
                                        // handler, so only the underlined part acts as a link.
                                        ClickableText(
                                            text = annotatedString,
                                            modifier = Modifier
                                                .padding(top = 4.dp)
                                                .fillMaxWidth(),
                                            style = extraTypography.caption.copy(color = appContentColor()),
                                            onClick = { offset ->
                                                annotatedString.appendClickable(offset, arrayOf("clickable")) {
                                                    // This is the only event the details text can emit;
                                                    // any response to it comes back through the effects
                                                    // collected by FitbitConfigurationScreen.
                                                    onEvent(FitbitConfigurationEvent.ContactToSupportClick)
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * A full-width row with a label and a Switch. Tapping anywhere on the row sends the negation of
 * checked, and the Switch itself reports its new value, so both paths call the same callback with
 * the same result. For example, with checked true a tap on the label sends false, just as a tap on
 * the switch does.
 */
@Composable
fun FitbitSwitch(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.simpleClickable(onClick = { onCheckedChange(!checked) }),
        content = {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This has the same theme requirement as the content screen: the row throws at
                // composition if the current extra typography is not WalkExtraTypography.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The 1f weight gives the label all the width the switch does not need. A long
                // label wraps instead of pushing the switch off the row.
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f, fill = true),
                    style = extraTypography.body
                )
                // The Switch gets the callback directly rather than going through the row's click.
                // The row and the switch each handle their own taps, and both end in
                // onCheckedChange.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
        }
    )
}

/**
 * The preview renders the content with a fixed state and an empty event handler, and it uses the
 * default hidden sheet state, so no view model or theme setup beyond GreyTheme is needed.
 */
@Composable
@Preview
private fun FitbitConfigurationScreenContentPreview() {
    FitbitConfigurationScreenContent(FitbitConfigurationState(false, true, false), {})
}
