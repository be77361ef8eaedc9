/*
 * Shows the widgets introduction page and links it to navigation. The outer composable takes the
 * view model's one-off effects and turns them into navigator calls. It also reports the screen
 * load as an event. The stateless content composable only draws the title, the description, a
 * stacked illustration and two buttons. Each button click goes back to the caller as a
 * WidgetsIntroEvent, so any navigation flows through the view model and then its effects.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.widgets.di.provideSettingsWidgetsNavigator
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEffect
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEvent

@Composable
fun WidgetsIntroScreen(
    modifier: Modifier = Modifier,
    model: WidgetsIntroViewModel = hiltViewModel(),
) {
    // The navigator is resolved during composition, before the effect collector below starts using
    // it.
    val navigator = provideSettingsWidgetsNavigator()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Recompositions do not restart it, so effects are not collected twice.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                WidgetsIntroEffect.Close -> navigator.navigateBack()
                WidgetsIntroEffect.OpenFeatureTour -> navigator.openWidgetSettings()
            }
        }
    }
    // Reports ScreenLoaded through SideKeyEffect keyed on Unit, so the key never changes between
    // recompositions.
    SideKeyEffect(Unit) { model.handleEvent(WidgetsIntroEvent.ScreenLoaded) }

    WidgetsIntroScreenContent(
        modifier = modifier,
        onEvent = model::handleEvent,
    )
}

/**
 * Takes no view model, so it can be shown with any event handler, such as a no-op lambda.
 */
@Composable
fun WidgetsIntroScreenContent(
    onEvent: (WidgetsIntroEvent) -> Unit,
    modifier: Modifier,
) {
    // Copies the theme's medium shape with zero bottom corners, so only the top corners stay
    // rounded.
    WhiteThemeSurface(shape = {
        MaterialTheme.shapes.medium.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        )
    }) {
        // The caller's modifier is applied here, on the inner column, and not on the surface.
        // systemBarsPadding keeps the content clear of the status and navigation bars.
        Column(
            modifier = modifier
                .systemBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Throws if the theme supplies no extra typography, or one that is not a
            // WalkExtraTypography. The title then fails fast and does not fall back to another
            // style.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.widget_intro_title_main),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleTypography.titleMedium,
            )

            // Draws the description with the medium content alpha, so it appears dimmer than the
            // title.
            MediumContentAlphaProvider {
                // Read again inside the provider with the same cast and the same failure if the
                // instance is missing.
                val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = stringResource(R.string.widget_intro_title_desc),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = descriptionTypography.bodyLarge,
                )
            }

            // The box width follows the screen and its height follows the ratio: a width of 1183
            // units gives a height of 660. Both images use fractions with the same denominator, so
            // the whole group keeps its proportions at any width.
            Box(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .aspectRatio(1183 / 660f),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The background layer is pinned to the top at half opacity. With a box width of
                // 1183 it is 764 wide.
                Image(
                    painter = painterResource(id = R.drawable.tile_intro_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(0.5f)
                        .fillMaxWidth(fraction = 764 / 1183f)
                        .align(Alignment.TopCenter),
                )
                // Drawn after the background, so it sits on top. It is 912 wide when the box is
                // 1183, and centered. Because clip is false, the shadow is drawn around the image
                // without clipping the image to the large shape.
                Image(
                    painter = painterResource(id = R.drawable.widget_intro_pic),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 912 / 1183f)
                        .align(Alignment.Center)
                        .shadow(
                            elevation = 20.dp,
                            shape = MaterialTheme.shapes.large,
                            clip = false,
                            ambientColor = Color.Black.copy(0.6f),
                            spotColor = Color.Black.copy(0.6f),
                        ),
                )
            }

            // The click is wrapped in debounceAction and sends HowAddWidgetsClick. Which effect
            // follows is up to the view model.
            InnerWalkButton(
                text = stringResource(R.string.widget_intro_install_button),
                onClick = debounceAction({ onEvent(WidgetsIntroEvent.HowAddWidgetsClick) }),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )

            // Uses transparent colors to set it apart from the primary button above. The bottom
            // padding of 16dp closes the column. The click sends NotNowClick.
            InnerWalkButton(
                text = stringResource(R.string.widget_intro_settings_button),
                onClick = debounceAction({ onEvent(WidgetsIntroEvent.NotNowClick) }),
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                colors = WalkButtonColors.transparentButtonColors(),
            )
        }
    }
}
