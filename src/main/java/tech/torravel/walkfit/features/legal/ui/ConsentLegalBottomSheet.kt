/*
 * Shows a consent screen in a bottom sheet dialog: a web page with the legal document fills the
 * top, an optional agreement checkbox with linked policy text sits below it, and a Continue button
 * ends the layout. The sheet class connects a Hilt view model to the stateless
 * ConsentLegalScreenContent. State flows down from the view model's state flow, and every tap
 * travels back up as a string through onLinkClick, where it becomes a ConsentLegalEvent. The view
 * model answers with one-off effects that open a policy URL, step back in the web view or navigate
 * up.
 */
package tech.torravel.walkfit.features.legal.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.HtmlLinkedText
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.web_view.LoadingState
import tech.torravel.walkfit.components_compose.web_view.WebView
import tech.torravel.walkfit.components_compose.web_view.WebViewNavigator
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewNavigator
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewState
import tech.torravel.walkfit.core.extensions.openLocalizedUrl
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEffect
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalState
import tech.torravel.walkfit.models.remote_configs.enums.ConsentType

/**
 * Hosts the consent screen as a Hilt-injected bottom sheet whose Compose content is supplied
 * through ScreenContent.
 */
@AndroidEntryPoint
internal class ConsentLegalBottomSheet : Hilt_ConsentLegalBottomSheet() {

    /**
     * Opens the sheet fully expanded as soon as its view exists; the cast leaves the behavior
     * untouched if the dialog is not a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The key listener is attached before the dialog is returned, so it is already in place
        // when the dialog first shows.
        dialog.setOnKeyListener(ConsentBackKeyListener(this))

        return dialog
    }

    @Composable
    override fun ScreenContent() {
        // hiltViewModel scopes the view model to the current owner, so recompositions reuse the
        // same instance and its state.
        val viewModel = hiltViewModel<ConsentLegalViewModel>()
        val state by viewModel.state.collectAsState()

        val navControllerState = rememberNavControllerState()
        val context = LocalContext.current
        val webViewNavigator = rememberWebViewNavigator()

        // Reports the screen load once the content enters composition.
        SideKeyEffect(Unit) { viewModel.onEvent(ConsentLegalEvent.ScreenLoaded) }
        // Keyed on Unit, so effects are collected once for as long as the content stays composed
        // and are not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is ConsentLegalEffect.OpenPolicy -> {
                        // Opens the policy outside the embedded web view, using the localized form
                        // of the URL.
                        UrlUtils.openLocalizedUrl(context, effect.url)
                    }

                    ConsentLegalEffect.NavigateWebBack -> {
                        // The web view goes back only when the view model asks for it, after a
                        // WebBackClick.
                        webViewNavigator.navigateBack()
                    }

                    ConsentLegalEffect.NavigateUp -> {
                        // The navigation controller is read from its state holder when the effect
                        // arrives, not captured when the effect starts.
                        navControllerState.value.navigateUp()
                    }
                }
            }
        }
        // This handler is always enabled, so it consumes every back press. When the web page has
        // history, the press becomes WebBackClick. Otherwise nothing happens, and back never
        // dismisses the sheet through this path.
        BackHandler {
            if (webViewNavigator.canGoBack.value) viewModel.onEvent(ConsentLegalEvent.WebBackClick)
        }

        ConsentLegalScreenContent(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize(),
            navigator = webViewNavigator,
            state = state,
            // The checkbox and Continue report fixed names; any other value is a tapped link.
            onLinkClick = { link ->
                viewModel.handleEvent(
                    when (link) {
                        "checkbox" -> ConsentLegalEvent.AgreedClick
                        "continue" -> ConsentLegalEvent.ContinueClick
                        else -> ConsentLegalEvent.PolicyClick(link)
                    }
                )
            },
        )
    }
}

/**
 * Stateless layout driven entirely by state. Every interaction comes out as one string through
 * onLinkClick, either a fixed name or a tapped link URL.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ConsentLegalScreenContent(
    state: ConsentLegalState,
    onLinkClick: (link: String) -> Unit,
    modifier: Modifier,
    navigator: WebViewNavigator
) {
    greyScaffold(
        modifier = modifier,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // A weight of 1 gives the web page all the height left after the checkbox row and the
            // button.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // With a blank URL, neither the web view nor the loading spinner is shown, and the
                // area stays empty.
                if (state.url.isNotBlank()) {
                    val webViewState = rememberWebViewState(url = state.url)
                    // Previews draw a grey placeholder because a real WebView cannot run in
                    // inspection mode.
                    if (LocalInspectionMode.current) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Gray),
                        )
                    } else {
                        // captureBackPresses is false so that back presses reach the BackHandler
                        // above. The onCreated callback is remembered so the same instance
                        // survives recomposition, and it turns on JavaScript for the page.
                        WebView(
                            state = webViewState,
                            modifier = Modifier.fillMaxSize(),
                            captureBackPresses = false,
                            onCreated = remember {
                                { webView: android.webkit.WebView ->
                                    webView.settings.javaScriptEnabled = true
                                }
                            },
                            navigator = navigator,
                        )
                    }
                    // Because the Box stacks its children, the spinner is drawn over the web view
                    // until the loading state becomes Finished and then fades out.
                    Crossfade(
                        targetState = webViewState.loadingState !is LoadingState.Finished,
                        label = "Progress cross fade animation",
                    ) { loading ->
                        if (loading) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
            // Notification-type consents hide the whole checkbox row and leave only the page and
            // the Continue button.
            if (!state.consentType.isNotification()) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fades between the checked and unchecked icons when isUserAgreed changes. A
                    // tap reports "checkbox", which the sheet maps to AgreedClick.
                    Crossfade(
                        targetState = state.isUserAgreed,
                        label = "Button cross fade animation",
                    ) { agree ->
                        WalkIconButtonResource(
                            modifier = Modifier.padding(start = 4.dp),
                            iconRes = if (agree) R.drawable.ic_big_checkbox_checked
                            else R.drawable.ic_big_checkbox_unchecked,
                            tint = Color.Unspecified,
                            onClick = { onLinkClick("checkbox") }
                        )
                    }
                    // The weight lets the text wrap within the width left beside the checkbox
                    // icon.
                    val textModifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                    MaterialTheme.colors
                    // The theme must provide the walk-specific extra colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Links inside the HTML text take the theme's link color. A tapped link's
                    // value goes to onLinkClick and becomes a PolicyClick, unless it equals one of
                    // the fixed names.
                    HtmlLinkedText(
                        modifier = textModifier,
                        linkStyle = SpanStyle(color = extraColors.link),
                        text = when (state.consentType) {
                            // The privacy notice and terms of use each fill their string with a
                            // single URL. Every other consent type uses the combined text, which
                            // takes both URLs in order: terms first, then privacy.
                            ConsentType.PRIVACY_NOTICE -> stringResource(
                                id = R.string.consent_legal_privacy_notice_link_text,
                                "https://legal.example/page/privacy-policy",
                            )
                            ConsentType.TERMS_OF_USE -> stringResource(
                                id = R.string.consent_legal_term_of_use_link_text,
                                "https://legal.example/page/terms-of-use",
                            )
                            else -> stringResource(
                                id = R.string.consent_legal_tou_and_pp_link_text,
                                "https://legal.example/page/terms-of-use",
                                "https://legal.example/page/privacy-policy"
                            )
                        },
                        onLinkClick = { link -> onLinkClick(link) },
                    )
                }
            }
            // The button is enabled only when the view model's state allows it. Its click is
            // wrapped in debounceAction before reporting "continue", which the sheet maps to
            // ContinueClick.
            WalkButton(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.global_btn_continue),
                onClick = debounceAction { onLinkClick("continue") },
                enabled = state.isContinueEnabled,
            )
        }
    }
}
