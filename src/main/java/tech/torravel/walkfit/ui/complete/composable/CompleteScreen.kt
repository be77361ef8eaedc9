/*
 * Builds the workout completion screen: a full-width header at the top (a route map, or a trophy
 * picture when the map's zoom level is not positive), a bottom sheet holding the caller's
 * sections, a gradient strip with a Continue button pinned to the bottom, and a confetti overlay.
 * CompleteScreen stacks these inside one BoxWithConstraints, and the sheet's peek height is worked
 * out from the available width and the header's 1.3636364 aspect ratio. A share tap in the header
 * calls the caller's callback and raises a local flag. ShareClearButton receives that flag with a
 * lambda that lowers it again.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentListOf
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import tech.torravel.fitapps_compose_core.extensions.dpToPx
import tech.torravel.fitapps_compose_core.extensions.navigationBarsHeight
import tech.torravel.fitapps_compose_core.extensions.pxToDp
import tech.torravel.fitapps_compose_core.extensions.statusBarsHeight
import tech.torravel.fitapps_compose_material2.provider.IndicationProvider
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.Divider
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import java.util.concurrent.TimeUnit

/**
 * The sections lambda runs inside the sheet's scrolling Column. It is the only place the caller's
 * content appears, because the scaffold's own content slot is empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompleteScreen(
    title: String,
    onContinueClick: () -> Unit,
    onShareClick: () -> Unit,
    onImageReady: ((String) -> Unit)?,
    mapState: CompleteMapState,
    activity: HistoryActivity,
    units: Units,
    showConfetti: Boolean,
    modifier: Modifier = Modifier,
    sections: @Composable ColumnScope.() -> Unit
) {
    // Set to true by the header's share tap and set back to false only through the lambda handed
    // to ShareClearButton. Remembering it keeps the request alive across recompositions until that
    // lambda runs.
    var shareRequested by remember { mutableStateOf(false) }

    // ShareClearButton gets the flag, the clearing lambda and the activity, units, map state and
    // confetti flag. It is called outside ThemedSurface, before the visible layout.
    ShareClearButton(
        onImageReady,
        shareRequested,
        { shareRequested = false },
        activity,
        units,
        mapState,
        showConfetti
    )

    // Wrapping the callbacks lets the lambdas built below call the newest callbacks the caller
    // passed, even if those lambdas were captured during an earlier composition.
    val currentOnContinueClick by rememberUpdatedState(onContinueClick)
    val currentOnShareClick by rememberUpdatedState(onShareClick)
    // The gradient strip is tall enough to cover the navigation bar plus 140dp. The sheet content
    // gets the same bottom padding, so its last section can scroll clear of the strip and the
    // button.
    val bottomGradientHeight = navigationBarsHeight() + 140.dp
    // The scaffold starts this far down, so a fully expanded sheet stops just below the app bar
    // area and never covers the status bar.
    val sheetTopPadding = statusBarsHeight() + Dimens.AppBar.height
    // The sheet's top shadow strip appears only after the content has scrolled at least this far,
    // about 28dp converted to pixels.
    val shadowThresholdPx = 28.dp.dpToPx()
    ThemedSurface(modifier) {
        WhiteTheme {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // Later maths is done in dp and turned into pixels only where it is compared with
                // measured sizes.
                val screenHeight = maxHeight
                // The sheet overlaps the bottom 28dp of the map header
                val peekHeight = screenHeight - (maxWidth / 1.3636364f - 28.dp)

                // The header is drawn before the scaffold, so it lies underneath. It shows through
                // the scaffold's transparent background above the peeking sheet.
                Header(
                    mapState = mapState,
                    onShareClick = {
                        currentOnShareClick()
                        shareRequested = true
                    },
                    title = title,
                )

                // The sheet overlaps the header by 28dp. Example: a width of 360dp gives a header
                // of 360 / 1.3636364 = 264dp, and an 800dp height gives a peek of 800 - (264 - 28)
                // = 564dp.
                BottomSheetScaffold(
                    sheetContent = {
                        WhiteTheme {
                            Surface(color = MaterialTheme.colors.background) {
                                val scrollState = rememberScrollState()
                                // Worked out in pixels because onSizeChanged reports its size in
                                // pixels.
                                val peekHeightPx = peekHeight.dpToPx()
                                // This is the tallest the sheet content can be when expanded,
                                // which is the screen height minus the top inset and app bar.
                                val maxContentHeightPx = (screenHeight - sheetTopPadding).dpToPx()
                                // Extra bottom padding in pixels, added so that content taller
                                // than the peek height can still be dragged up to fill the
                                // expanded sheet.
                                var bottomSpace by remember { mutableStateOf(0f) }
                                // onSizeChanged sits outside both padding modifiers, so the height
                                // it reports includes the gradient padding and bottomSpace.
                                Column(
                                    modifier = Modifier
                                        .verticalScroll(scrollState)
                                        .onSizeChanged { size ->
                                            // Pad short content so the sheet can still be scrolled to the top
                                            val height = size.height.toFloat() - bottomSpace
                                            // Content no taller than the peek height, or already
                                            // at least as tall as the expanded sheet, gets no
                                            // extra space. Example: peek 1500px, maximum 2000px,
                                            // measured 1700px gives bottomSpace 300px. The next
                                            // measurement, less bottomSpace, is 1700px again, so
                                            // the value settles.
                                            if (height > peekHeightPx && height < maxContentHeightPx) {
                                                bottomSpace = maxContentHeightPx - height
                                            }
                                        }
                                        .padding(bottom = bottomGradientHeight)
                                        .padding(bottom = bottomSpace.pxToDp())
                                ) {
                                    // The caller's sections are laid out top to bottom and scroll
                                    // as one block inside the sheet.
                                    sections()
                                }
                                // scrollState.value is in pixels, so it is compared with the pixel
                                // threshold rather than with 28.dp directly.
                                if (scrollState.value >= shadowThresholdPx) {
                                    // An empty 28dp strip with the background colour and default
                                    // elevation. It overlays the top of the scrolled column and
                                    // casts a shadow over the content passing beneath it.
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(28.dp),
                                        color = MaterialTheme.colors.background,
                                        elevation = Dimens.Elevation.default
                                    ) {}
                                }
                            }
                        }
                    },
                    modifier = Modifier.padding(top = sheetTopPadding),
                    sheetShape = MaterialTheme.shapes.large.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0)
                    ),
                    sheetElevation = 0.dp,
                    sheetPeekHeight = peekHeight,
                    backgroundColor = Color.Transparent,
                    content = {}
                )

                // Pinned to the bottom of the whole screen, on top of the sheet. The brush goes
                // from fully transparent to the solid background colour at 34% of the height, so
                // content fades out as it moves behind the button.
                Box(
                    modifier = Modifier
                        .height(bottomGradientHeight)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                0f to MaterialTheme.colors.background.copy(alpha = 0f),
                                0.34f to MaterialTheme.colors.background,
                                1f to MaterialTheme.colors.background,
                            )
                        )
                ) {
                    // The button is padded above the navigation bar and spans the width less 16dp
                    // on each side.
                    WalkButton(
                        stringResource(R.string.action_continue),
                        { currentOnContinueClick() },
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp)
                            .navigationBarsPadding()
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    )
                }

                // Composed last, so the confetti is drawn on top of the sheet, the gradient and
                // the button.
                if (showConfetti) {
                    Confetti()
                }
            }
        }
    }
}

/**
 * Uses the same 1.3636364 aspect ratio and 28dp bottom padding as the map header, so the sheet's
 * peek height lines up whichever header is shown. The app-bar-height title box sits above a
 * centred trophy image that fills the remaining space. The typography and colours must be the
 * Walk-specific extras, or composition fails with an error naming the missing type.
 */
@Composable
fun CompleteTrophyHeader(title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.3636364f)
            .fillMaxHeight()
            .padding(bottom = 28.dp)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(Dimens.AppBar.height)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            val style = typography.title
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: error(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            Text(text = title, color = colors.textPrimary, style = style)
        }
        Image(
            painter = painterResource(R.drawable.il_trophy_151x238),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxSize(),
            alignment = Alignment.Center
        )
    }
}

/**
 * The Party is remembered so recomposition does not rebuild it. Pieces leave from anywhere along
 * the top edge, from relative x 0 to 1 at y 0, with a 180-degree spread. They emit at 100 per
 * second for 3 seconds, about 300 pieces, and each lives 1800ms. Only two colours and one
 * rectangle shape of size 20 are used.
 */
@Composable
private fun Confetti(modifier: Modifier = Modifier) {
    val party = remember {
        Party(
            speed = 8f,
            maxSpeed = 12f,
            damping = 0.95f,
            spread = 180,
            colors = listOf(Color(0xFFF18300).toArgb(), Color(0xFFFFC045).toArgb()),
            shapes = listOf(Shape.Rectangle()),
            size = listOf(Size(20)),
            position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
            timeToLive = 1800L,
            emitter = Emitter(duration = 3, TimeUnit.SECONDS).perSecond(100)
        )
    }
    KonfettiView(
        modifier = modifier.fillMaxSize(),
        parties = listOf(party),
    )
}

/**
 * Picks one of three headers. If the map state is not ready, nothing is drawn. If the zoom level
 * is positive, the map is drawn with a share icon. Otherwise the trophy header is drawn.
 */
@Composable
private fun Header(
    mapState: CompleteMapState,
    onShareClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
) {
    // Keeps the clickable lambda below pointed at the newest share callback without rebuilding the
    // modifier chain.
    val currentOnShareClick by rememberUpdatedState(onShareClick)
    if (!mapState.isReady()) {
        // no map yet
    } else if (mapState.getZoomLevel() > 0) {
        Box(modifier = modifier) {
            // The map uses the same width and aspect ratio as the trophy header, so the peek
            // height derived in CompleteScreen fits both.
            CompleteMap(
                mapState,
                false,
                32.dp,
                28.dp + 16.dp,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.3636364f)
                    .fillMaxHeight()
            )
            IndicationProvider(false) {
                // The modifier order matters. statusBarsPadding keeps the icon below the status
                // bar. clickable is applied before the 16dp inner padding, so the whole 56dp
                // square responds to taps while the icon is drawn in the 24dp centre.
                Image(
                    painter = painterResource(R.drawable.ic_share_android_24),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .size(56.dp)
                        .clickable { currentOnShareClick() }
                        .padding(16.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
    } else {
        // Reached only when the map state is ready but the zoom level is zero or below.
        CompleteTrophyHeader(title = title)
    }
}

@Preview
@Composable
private fun CompleteHeaderPreview() {
    GreyTheme {
        CompleteTrophyHeader(title = stringResource(R.string.workout_completed_title))
    }
}

@Preview
@Composable
private fun ConfettiPreview() {
    WhiteTheme {
        Confetti()
    }
}

/**
 * Stands in five 250dp coloured blocks, with dividers between them, for the sections. This is
 * taller than most screens, so the sheet scrolls. The empty point list feeds
 * rememberCompleteMapState.
 */
@Preview
@Composable
private fun CompleteScreenPreview() {
    val colors = remember { listOf(Color.Green, Color.Blue, Color.Red, Color.Yellow, Color.Magenta) }
    val points = remember { persistentListOf<Nothing>() }
    CompleteScreen(
        title = stringResource(R.string.workout_completed_title),
        onContinueClick = {},
        onShareClick = {},
        onImageReady = {},
        mapState = rememberCompleteMapState(points),
        activity = HistoryActivity.mock(),
        units = Units.METRIC,
        showConfetti = false,
    ) {
        // The divider is skipped before the first block, so dividers appear only between blocks.
        colors.forEachIndexed { index, color ->
            if (index != 0) {
                Divider(padding = 16.dp)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .background(color)
            )
        }
    }
}
