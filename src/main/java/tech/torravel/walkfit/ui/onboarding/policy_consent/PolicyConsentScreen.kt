/*
 * Shows the policy consent step of onboarding: a stateful screen collects a boolean from the
 * activity-scoped SignUpViewModel and wires callbacks, and a stateless content composable draws
 * the layout from those values. Data flows one way: the collected value drives the checkbox icon
 * and the button, while taps go back up as callbacks. A checkbox tap sends the negated value to
 * the model, link taps open a view intent, and the button calls the onboarding action delegate.
 */
package tech.torravel.walkfit.ui.onboarding.policy_consent

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.HtmlLinkedText
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

/**
 * Stateful entry point that turns model state and platform actions into plain lambdas for
 * PolicyConsentScreenContent.
 */
@Composable
fun PolicyConsentScreen(
    modifier: Modifier = Modifier,
    // Scoped to the hosting activity so the sign-up flow shares one instance
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // remember keeps the activity lookup to one run per composition; the `as` cast throws if
        // the context does not resolve to a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Using the activity as the store owner makes this call return the same instance for every
        // screen hosted by that activity, not a new one per destination.
        viewModel(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
    },
) {
    // Kept outside the callbacks so the link lambda launches activities from the composition's
    // context.
    val context = LocalContext.current
    val actionDelegate = rememberOnBoardingActionDelegate()

    // collectAsState recomposes this screen on each emission; the same value is both shown as
    // checked and used to compute the toggle.
    val state by model.isProcessingFlow.collectAsState()

    // System-bar insets are applied before fillMaxSize so the content fills only the area left
    // after the bars. A checkbox tap sends the opposite of the last collected value, e.g. false
    // becomes onPolicyConsentChanged(true).
    PolicyConsentScreenContent(
        modifier = modifier
            .systemBarsPadding()
            .fillMaxSize(),
        checked = state,
        onCheckBoxClick = { model.onPolicyConsentChanged(!state) },
        onNextClick = { actionDelegate.setOnFlowFinishedListener(null) },
        onLinkClick = { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
    )
}

/**
 * Holds no state of its own; every visual change comes from the checked parameter, which keeps it
 * usable in previews.
 */
@Composable
fun PolicyConsentScreenContent(
    onNextClick: () -> Unit,
    onCheckBoxClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    checked: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below share leftover height equally, so the icon and title sit
        // midway between the top and the consent card.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(2131232087),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        // Theme extras are read through casts that fail fast with IllegalStateException when the
        // provided instance is not the Walk-specific subtype.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(2132018622),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography.title,
        )
        // Second weighted spacer; together with the first it pushes the card and the button to the
        // bottom.
        Spacer(Modifier.weight(1f))
        val shapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            shape = shapes.card,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // Crossfade animates between the two icons when checked flips; only the icon is
                // clickable, so tapping the text does not toggle.
                Crossfade(
                    targetState = checked,
                    label = "Check box icon cross fade animation",
                ) { isChecked ->
                    Icon(
                        painter = painterResource(if (isChecked) 2131231746 else 2131231747),
                        contentDescription = null,
                        modifier = Modifier.clickable { onCheckBoxClick() },
                        tint = Color.Unspecified,
                    )
                }
                ProvideAppContentAlpha {
                    val colors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    val linkStyle = SpanStyle(color = colors.link)
                    // The three URLs fill the string resource's format arguments, and
                    // HtmlLinkedText then renders the result and reports a tapped URL through
                    // onLinkClick.
                    val text = stringResource(
                        2132018621,
                        "https://legal.example/page/terms-of-use",
                        "https://legal.example/page/subscription-terms-android",
                        "https://legal.example/page/privacy-policy",
                    )
                    // Re-read inside ProvideAppContentAlpha, using the same cast and failure rule
                    // as the title typography.
                    val bodyTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    HtmlLinkedText(
                        text = text,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        style = bodyTypography.caption,
                        linkStyle = linkStyle,
                        onLinkClick = onLinkClick,
                    )
                }
            }
        }
        // The button gets checked as an argument, so its state follows the checkbox. The gradient
        // is applied before padding, so it also fills the padded area.
        WalkButton(
            stringResource(2132017233),
            onNextClick,
            checked,
            Modifier
                .background(WalkGradients.bottomBarBackground())
                .padding(top = 16.dp, bottom = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }
}
