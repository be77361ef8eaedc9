package tech.torravel.walkfit.features.legal.ui

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.HtmlLinkedText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.web_view.LoadingState
import tech.torravel.walkfit.components_compose.web_view.WebView
import tech.torravel.walkfit.components_compose.web_view.WebViewNavigator
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewState
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalState
import tech.torravel.walkfit.models.remote_configs.enums.ConsentType

/**
 * Needed because onCreated turns on JavaScript for the embedded page.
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
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // A blank url shows neither page nor spinner. The weighted Box still fills the
                // space above the controls.
                if (state.url.isNotBlank()) {
                    val webViewState = rememberWebViewState(url = state.url)
                    // Previews cannot host a real WebView, so a gray placeholder stands in for the
                    // page.
                    if (LocalInspectionMode.current) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Gray),
                        )
                    } else {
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
                    // The spinner sits over the page while the loading state is anything other
                    // than Finished. Later children of the Box draw on top, so this must stay
                    // after the WebView.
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
            // Notification consents have nothing to agree to, so the checkbox and link text are
            // left out.
            if (!state.consentType.isNotification) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Crossfade(
                        targetState = state.isUserAgreed,
                        label = "Button cross fade animation",
                    ) { agree ->
                        WalkIconButtonResource(
                            modifier = Modifier.padding(start = 4.dp),
                            painter = if (agree) R.drawable.ic_big_checkbox_checked
                            else R.drawable.ic_big_checkbox_unchecked,
                            tint = Color.Unspecified,
                            iconSize = Dimens.IconButton.iconSize,
                            onClick = { onLinkClick("checkbox") }
                        )
                    }
                    // The weight lets the text take the width left after the checkbox and wrap,
                    // instead of pushing the checkbox off screen.
                    val textModifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                    MaterialTheme.colors
                    // The theme must provide the walk-specific extra colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    HtmlLinkedText(
                        modifier = textModifier,
                        style = SpanStyle(color = extraColors.link),
                        text = when (state.consentType) {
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
