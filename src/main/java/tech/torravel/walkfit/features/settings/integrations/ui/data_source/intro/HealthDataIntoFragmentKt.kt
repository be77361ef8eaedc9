/*
 * Builds the health-data intro screen in two layers: HealthDataIntoScreen connects a Hilt view
 * model to navigation and back handling, and HealthDataIntoScreenContent draws a stateless layout
 * from HealthDataIntroState. User actions go one way, as HealthDataIntroEvent values passed to
 * model.handleEvent. Navigation comes back only as HealthDataIntroEffect values collected from
 * model.effects. The layout reads WalkExtraTypography from LocalExtraTypography and throws if the
 * surrounding theme supplies a different type.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import tech.torravel.walkfit.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.integrations.di.rememberIntegrationsNavigator
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroEffect
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroState

@Composable
internal fun HealthDataIntoScreen(
    modifier: Modifier = Modifier,
    model: HealthDataIntroViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen each time the state flow emits, and the state is only
    // passed through to the content.
    val state by model.state.collectAsState()
    val navigator = rememberIntegrationsNavigator()

    // Keyed on Unit, this coroutine starts once when the screen enters composition and keeps
    // collecting effects until the screen leaves it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                // OpenMainScreen maps to navigateToGoogleFit and OpenProductTourScreen maps to
                // navigateBack, so any change to a destination is made in this mapping.
                HealthDataIntroEffect.OpenMainScreen ->
                    navigator.navigateToGoogleFit()
                HealthDataIntroEffect.OpenProductTourScreen ->
                    navigator.navigateBack()
            }
        }
    }

    // ScreenLoaded is sent through SideKeyEffect with a constant Unit key, so a recomposition
    // never changes the key.
    SideKeyEffect(Unit) { model.handleEvent(HealthDataIntroEvent.ScreenLoaded) }

    // System back is routed to the view model as BackClick instead of popping directly. Any
    // navigation then arrives through the effects.
    BackHandler { model.handleEvent(HealthDataIntroEvent.BackClick) }

    // The handler is remembered per model, so the content gets the same function reference on
    // every recomposition instead of a new bound reference.
    HealthDataIntoScreenContent(
        state = state,
        onEvent = remember(model) { model::handleEvent },
        modifier = modifier
    )
}

@Composable
internal fun HealthDataIntoScreenContent(
    state: HealthDataIntroState,
    onEvent: (HealthDataIntroEvent) -> Unit,
    modifier: Modifier,
) {
    WhiteThemeSurface(modifier = modifier) {
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the two later weight(1f) spacers split the column's leftover height
            // equally. With 300dp free, each gets 100dp: above the title, below the caption and
            // below the image.
            Spacer(modifier = Modifier.weight(1f))

            // The safe cast yields null for any other typography class, and error then throws
            // IllegalStateException during composition.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = stringResource(R.string.health_data_into_screen_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleTypography.titleStyle,
            )

            // Places the caption from healthDataIntoLambda, with its bold part, inside
            // MediumContentAlphaProvider between the title and the image.
            MediumContentAlphaProvider(healthDataIntoLambda)

            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.img_walk_graphics),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )

            Spacer(modifier = Modifier.weight(1f))

            // GotItClick is the only event this layout sends. The click goes through
            // rememberDebouncedAction rather than calling onEvent directly.
            InnerWalkButton(
                text = stringResource(R.string.health_data_into_screen_btn_connect),
                onClick = rememberDebouncedAction { onEvent(HealthDataIntroEvent.GotItClick) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
            // This repeats the title's typography lookup to get the footnote style, and it fails
            // the same way if the theme does not match.
            val footnoteTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // This footnote has no click handler, so in this layout it is for display only.
            Text(
                text = stringResource(R.string.health_data_into_screen_later),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = footnoteTypography.footnoteStyle,
            )
        }
    }
}
