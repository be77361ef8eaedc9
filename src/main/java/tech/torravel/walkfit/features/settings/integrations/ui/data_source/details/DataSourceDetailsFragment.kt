/*
 * Shows the details of one health data source. The fragment hosts a screen that binds a Hilt view
 * model, forwards events to it and carries out its one-shot effects, while a stateless content
 * function draws either a spinner or the source's card with two buttons. State flows down from the
 * view model, and user actions flow up as DataSourceDetailsEvent through onEvent. Navigation and
 * URL opening happen only in the effect collector. The title, description, picture and hint all
 * depend on state.source, each chosen in its own when block.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.integrations.di.rememberIntegrationsNavigator
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEffect
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsState

/**
 * Fragment shell only; everything it shows comes from DataSourceDetailsScreen with its default
 * view model.
 */
@AndroidEntryPoint
class DataSourceDetailsFragment : Hilt_DataSourceDetailsFragment() {
    @Composable
    override fun Content() {
        DataSourceDetailsScreen()
    }
}

/**
 * Stateful wrapper that owns the view model and collects its state. It turns effects into
 * navigation or browser calls, forwards the load signal and back presses, and then delegates all
 * drawing to HealthDataIntoScreenContent. The view model defaults to hiltViewModel, which inside a
 * navigation graph is scoped to the current back stack entry, so a caller can pass a different
 * instance.
 */
@Composable
internal fun DataSourceDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: DataSourceDetailsViewModel = hiltViewModel(),
) {
    // collectAsState is called without an initial value, so state must be a StateFlow, and its
    // current value is drawn on the first frame.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Looked up during composition, outside the effect coroutine, because composable calls cannot
    // run inside the LaunchedEffect block; the collector below captures this value, as it does the
    // context and navigator.
    val controller = currentNavController()

    val navigator = rememberIntegrationsNavigator()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // The list effect is carried out by navigateToWear on the integrations navigator,
                // not by the local nav controller.
                DataSourceDetailsEffect.OpenIntegrationsList -> navigator.navigateToWear()
                is DataSourceDetailsEffect.OpenUrl -> UrlUtils.openUrl(context, effect.url)
                DataSourceDetailsEffect.NavigateUp -> controller.navigateUp()
            }
        }
    }

    // Reports the screen load once the screen enters composition.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(DataSourceDetailsEvent.ScreenLoaded)
    }

    // System back sends BackPressed instead of leaving the screen itself; the view model decides,
    // and the screen only pops through the NavigateUp effect.
    BackHandler {
        viewModel.handleEvent(DataSourceDetailsEvent.BackPressed)
    }

    // onEvent is a method reference, so the content composable never touches the view model and
    // can be driven by any state in previews.
    HealthDataIntoScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless renderer that draws only what state holds and reports every click through onEvent.
 * Loading shows a centered spinner. Data shows a scrolling card for state.source above two buttons
 * that stay at the bottom.
 */
@Composable
fun HealthDataIntoScreenContent(
    state: DataSourceDetailsState,
    onEvent: (DataSourceDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // No top bar is drawn, so each branch applies systemBarsPadding itself to keep clear of the
    // status and navigation bars.
    greyScaffold(
        modifier = modifier,
        topBar = {},
    ) {
        when (state) {
            DataSourceDetailsState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            is DataSourceDetailsState.Data -> {
                // The outer column splits the height: the scrolling part gets whatever the two
                // buttons leave, so the buttons stay visible however long the card is.
                Column(
                    modifier = Modifier
                        .systemBarsPadding()
                        .fillMaxSize(),
                ) {
                    // weight(1f) gives this column the height left over once the buttons are
                    // measured, and verticalScroll lets the card scroll within that space instead
                    // of pushing the buttons off screen.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .weight(1f),
                    ) {
                        MaterialTheme.shapes
                        // The theme must provide WalkExtraShapes through LocalExtraShapes. A
                        // missing or different instance makes the as? cast yield null, and
                        // composing the screen then throws IllegalStateException. The typography
                        // and color lookups below follow the same rule.
                        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // The two paddings stack, leaving 14dp above the card, 16dp below it and
                        // 16dp on each side; the corners come from extraShapes.semiLarge.
                        Surface(
                            modifier = Modifier
                                .padding(top = 14.dp, bottom = 16.dp)
                                .padding(horizontal = 16.dp),
                            shape = extraShapes.semiLarge,
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // This when and the ones below are expressions over HealthSource
                                // with no else, so adding an entry forces a new branch in all
                                // four: title, description, image and hint. PEDOMETER and
                                // HEALTH_KIT share every resource in all four.
                                val title = stringResource(
                                    when (state.source) {
                                        HealthSource.PEDOMETER, HealthSource.HEALTH_KIT -> 2132017686
                                        HealthSource.HEALTH_SERVICE -> 2132017689
                                        HealthSource.GOOGLE_FIT -> 2132017681
                                        HealthSource.FITBIT -> 2132017678
                                    }
                                )
                                MaterialTheme.typography
                                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                // The title sits 30dp below the top of the card and is centered
                                // across its full width, less 16dp on each side.
                                Text(
                                    text = title,
                                    modifier = Modifier
                                        .padding(top = 30.dp)
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = titleTypography.title,
                                )

                                MediumContentAlphaProvider {
                                    // Picks the description resource by source in the same way as
                                    // the title; the text is centered, with 16dp above it and at
                                    // each side.
                                    val description = stringResource(
                                        when (state.source) {
                                            HealthSource.PEDOMETER, HealthSource.HEALTH_KIT -> 2132017684
                                            HealthSource.HEALTH_SERVICE -> 2132017687
                                            HealthSource.GOOGLE_FIT -> 2132017679
                                            HealthSource.FITBIT -> 2132017676
                                        }
                                    )
                                    MaterialTheme.typography
                                    val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: throw IllegalStateException(
                                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                        )
                                    Text(
                                        text = description,
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        style = descriptionTypography.body,
                                    )
                                }

                                // aspectRatio(1f) makes the picture square, with a side equal to
                                // the card width minus 60dp; a 328dp-wide card gives a picture of
                                // 268 by 268dp. Because contentDescription is null, accessibility
                                // services skip it.
                                Image(
                                    painter = painterResource(
                                        when (state.source) {
                                            HealthSource.PEDOMETER, HealthSource.HEALTH_KIT -> 2131232265
                                            HealthSource.HEALTH_SERVICE -> 2131232255
                                            HealthSource.GOOGLE_FIT -> 2131232197
                                            HealthSource.FITBIT -> 2131232196
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(horizontal = 30.dp)
                                        .fillMaxWidth()
                                        .aspectRatio(1f),
                                    alignment = Alignment.Center,
                                )

                                // The background and the border use the same medium shape and the
                                // same WalkExtraColors instance, read through two separate
                                // lookups; both throw in the same way when the theme lacks
                                // WalkExtraColors.
                                val backgroundShape = MaterialTheme.shapes.medium
                                MaterialTheme.colors
                                val backgroundColors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                val borderShape = MaterialTheme.shapes.medium
                                MaterialTheme.colors
                                val borderColors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                // Modifier order matters here. The first 16dp padding acts as an
                                // outer margin; the rounded background and the 1dp border are
                                // drawn next; the second 16dp padding then insets the content, so
                                // the icon and text start 32dp inside the card edge. Putting
                                // background before the first padding would fill the margin as
                                // well.
                                Row(
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .fillMaxWidth()
                                        .background(backgroundColors.backgroundSecondary, backgroundShape)
                                        .border(1.dp, borderColors.stroke, borderShape)
                                        .padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Color.Unspecified leaves the drawable's own colors as they
                                    // are instead of tinting it with the content color.
                                    Icon(
                                        painter = painterResource(2131231846),
                                        contentDescription = null,
                                        tint = Color.Unspecified,
                                    )

                                    // The hint is an AnnotatedString for every source, so a single
                                    // Text can show both plain and partly bold hints.
                                    val hint = when (state.source) {
                                        HealthSource.PEDOMETER, HealthSource.HEALTH_KIT -> {
                                            val text = stringResource(2132017685)
                                            // Keyed on the resolved text, so the AnnotatedString
                                            // is rebuilt only when the string changes, for example
                                            // after a locale switch.
                                            remember(text) {
                                                buildAnnotatedString {
                                                    append(text)
                                                }
                                            }
                                        }

                                        HealthSource.HEALTH_SERVICE -> {
                                            val text = stringResource(2132017688)
                                            // The bold part is the same string resource as this
                                            // source's title. Bold is added to the start and end
                                            // range that annotateSubstring reports for that title
                                            // inside the hint text.
                                            val highlighted = stringResource(2132017689)
                                            remember(text, highlighted) {
                                                buildAnnotatedString {
                                                    append(text)
                                                    annotateSubstring(text, highlighted) { start, end ->
                                                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                                                    }
                                                }
                                            }
                                        }

                                        HealthSource.GOOGLE_FIT -> {
                                            val text = stringResource(2132017680)
                                            remember(text) {
                                                buildAnnotatedString {
                                                    append(text)
                                                }
                                            }
                                        }

                                        HealthSource.FITBIT -> {
                                            val text = stringResource(2132017677)
                                            // As with HEALTH_SERVICE, the bold string is the same
                                            // resource as the FITBIT title.
                                            val highlighted = stringResource(2132017678)
                                            remember(text, highlighted) {
                                                buildAnnotatedString {
                                                    append(text)
                                                    annotateSubstring(text, highlighted) { start, end ->
                                                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    MediumContentAlphaProvider {
                                        MaterialTheme.typography
                                        val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                            )
                                        // weight(1f) gives the hint the row width left after the
                                        // icon, so a long hint wraps instead of pushing the icon
                                        // out; the start padding keeps it 12dp from the icon.
                                        Text(
                                            text = hint,
                                            modifier = Modifier
                                                .padding(start = 12.dp)
                                                .weight(1f),
                                            style = hintTypography.caption,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Both buttons sit outside the scrolling column, so they stay pinned below it.
                    // The primary button only emits ManageDataSourceClick; any navigation or URL
                    // opening that follows arrives as an effect from the view model.
                    InnerWalkButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        colors = WalkButtonColors.primary(),
                        text = stringResource(2132017683),
                        onClick = rememberDebouncedAction {
                            onEvent(DataSourceDetailsEvent.ManageDataSourceClick)
                        },
                    )

                    // The secondary button emits LearnMoreClick, with 12dp above it and 16dp
                    // between it and the bottom of the screen.
                    InnerWalkButton(
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(2132017682),
                        colors = WalkButtonColors.secondary(),
                        onClick = rememberDebouncedAction {
                            onEvent(DataSourceDetailsEvent.LearnMoreClick)
                        },
                    )
                }
            }
        }
    }
}
