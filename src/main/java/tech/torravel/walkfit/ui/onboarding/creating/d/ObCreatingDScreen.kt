/*
 * Shows an onboarding step with a Lottie animation, a title and subtitle sized to the screen
 * height, and an endlessly paging carousel of six feedback cards, then moves on by calling one
 * action. ObCreatingDScreen builds that action and hands it to ObCreatingDScreenContent. The
 * content owns a three-state touch flag that it shares with FeedbackPager, which reports presses
 * and drags back through a callback. While the pager is untouched, it scrolls itself and the
 * screen continues when the animation ends. After a touch, auto-scrolling stops and the screen
 * continues 3 seconds after the last release.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkHorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

@Composable
fun ObCreatingDScreen(modifier: Modifier = Modifier) {
    val delegate = rememberOnBoardingActionDelegate()
    // Keyed on the delegate, so the same lambda instance is reused across recompositions until the
    // delegate changes; invoking it passes null to the delegate's setOnFlowFinishedListener.
    val onClick: () -> Unit = remember(delegate) {
        { delegate.setOnFlowFinishedListener(null) }
    }
    // Both ways the content continues, animation end and the post-release timer, call this same
    // action after it is wrapped by debounce.
    ObCreatingDScreenContent(
        modifier = modifier,
        onClick = onClick.debounce()
    )
}

@Composable
fun ObCreatingDScreenContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // null until the feedback pager is touched, then whether it is currently held
        var pressIdle: Boolean? by remember { mutableStateOf<Boolean?>(null) }

        val animation = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.anim_why_medical)
        )
        // Playing starts as soon as the composition loads. Until then animation.value is null and
        // progress stays below 1f, so the auto-continue check below cannot fire early.
        val progress = animateLottieCompositionAsState(
            composition = animation.value,
            isPlaying = true
        )
        LottieAnimation(
            composition = animation.value,
            progress = { progress.value },
            modifier = Modifier
                .padding(top = 40.dp)
                .size(124.dp)
                .align(Alignment.CenterHorizontally)
        )
        // Picks how the screen continues from the touch flag. While the pager is held (true),
        // nothing is scheduled; after a release (false), a timer runs; if the pager was never
        // touched (null), the animation's end decides.
        when (pressIdle) {
            true -> Unit
            false -> {
                // This effect leaves composition when the flag flips back to true, which cancels
                // the pending delay. For example, release at 0 s, press again at 2 s and release
                // at 5 s continues at 8 s, not at 3 s.
                LaunchedEffect(Unit) {
                    delay(3000L)
                    onClick()
                }
            }

            null -> {
                // Checked against the live progress value. Once the animation has played through
                // and progress reaches 1f, the screen continues without any user input.
                SideKeyEffect(progress.value) {
                    if (progress.value >= 1f) {
                        onClick()
                    }
                }
            }
        }
        ProvideAppContentAlpha {
        }
        Spacer(modifier = Modifier.weight(1f))
        // A 800 dp tall screen counts as large: a two-line titleLarge title and 16 dp above the
        // subtitle. A 640 dp screen gets a one-line titleMedium title and 4 dp.
        val isLarge = LocalConfiguration.current.screenHeightDp >= 780
        // The casts require the theme to provide WalkExtraColors and WalkExtraTypography; with any
        // other instance, composition throws through error().
        AutoSizeText(
            text = stringResource(R.string.ob_creating_d_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = (LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                .textPrimary,
            textAlign = TextAlign.Center,
            maxLines = when {
                isLarge -> 2
                else -> 1
            },
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                .run {
                    when {
                        isLarge -> titleLarge
                        else -> titleMedium
                    }
                }
        )
        AutoSizeText(
            text = stringResource(R.string.ob_creating_d_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = when {
                        isLarge -> 16.dp
                        else -> 4.dp
                    }
                ),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                .subtitle
        )
        // The callback only writes the state, so it is remembered once with no keys. The pager
        // sees the same flag it changes, which is how a touch also stops its own auto-scroll.
        FeedbackPager(
            isPressed = pressIdle,
            onPressedChange = remember { { pressed: Boolean -> pressIdle = pressed } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 32.dp,
                    bottom = 12.dp
                )
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun FeedbackPager(
    isPressed: Boolean?,
    onPressedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // The interaction collector below is launched once and lives as long as the pager. Reading the
    // callback through this state makes it call the latest onPressedChange rather than the one
    // captured at launch.
    val currentOnPressedChange = rememberUpdatedState(onPressedChange)
    Column(modifier = modifier) {
        // Start far from both ends, on a page that shows the first feedback
        val initialPage = remember { Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % 6 }
        // Int.MAX_VALUE / 2 is 1073741823, which leaves 3 when divided by 6, so the pager opens at
        // 1073741820. That page maps to card 0 and has about a billion pages on either side. The
        // page count of Int.MAX_VALUE means neither end is reached in practice.
        val pageCount = remember { { Int.MAX_VALUE } }
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = pageCount
        )
        LaunchedEffect(Unit) {
            // Presses and drag starts report true; releases, cancels and drag stops report false.
            // Any other interaction type is ignored.
            pagerState.interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is DragInteraction.Start,
                    is PressInteraction.Press -> currentOnPressedChange.value(true)

                    is PressInteraction.Release,
                    is PressInteraction.Cancel,
                    is DragInteraction.Stop,
                    is DragInteraction.Cancel -> currentOnPressedChange.value(false)
                }
            }
        }
        // Scroll on by itself until the user touches the pager
        if (isPressed == null) {
            // Waits 2, 3 or 4 seconds at random, then animates one page forward. A touch makes
            // isPressed non-null, which removes this effect from composition and cancels the loop.
            // The flag never returns to null, so auto-scrolling does not resume.
            LaunchedEffect(Unit) {
                while (isActive) {
                    delay((2..4).random() * 1000L)
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
        // The 32 dp horizontal content padding leaves room at the sides, so neighbouring cards
        // show at the edges of the current one.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 32.dp),
            pageSpacing = 12.dp
        ) { page ->
            when (page % 6) {
                // Page indices are never negative, so page % 6 is always 0 to 5. Each value picks
                // one fixed card, whose initials are the first two letters of its user name in
                // capitals.
                0 -> FeedbackCard(
                    stringResource(2132018587),
                    "Sunwalker22",
                    "SU",
                    colorResource(2131099854)
                )

                1 -> FeedbackCard(
                    stringResource(2132018588),
                    "Trailfan64",
                    "TR",
                    colorResource(2131100555)
                )

                2 -> FeedbackCard(
                    stringResource(2132018589),
                    "BriskStroll",
                    "BR",
                    colorResource(2131099850)
                )

                3 -> FeedbackCard(
                    stringResource(2132018590),
                    "Paceline7",
                    "PA",
                    colorResource(2131099854)
                )

                4 -> FeedbackCard(
                    stringResource(2132018591),
                    "Hillside88",
                    "HI",
                    colorResource(2131100581)
                )

                5 -> FeedbackCard(
                    stringResource(2132018592),
                    "Meadow1970",
                    "ME",
                    colorResource(2131100577)
                )

                else -> error("Unsupported feedback page")
            }
        }
        // 6 is the number of distinct feedback pages
        WalkHorizontalPagerIndicator(
            pagerState,
            Modifier
                .fillMaxWidth()
                .height(36.dp),
            6
        )
    }
}

/**
 * Fixed at 248 dp tall. A header row holds a round initials badge and the user name, and the
 * feedback text fills the remaining height.
 */
@Composable
fun FeedbackCard(
    text: String,
    userName: String,
    initials: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Throws if the theme provides some other extra-colors type. The border colour comes from this
    // instance.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Surface(
        modifier = modifier
            .height(248.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        border = BorderStroke(1.dp, extraColors.border)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 24 dp circle filled with the card's colour at 40% opacity, with the initials
                // centred in onPrimary.
                Surface(
                    modifier = Modifier.size(24.dp),
                    shape = CircleShape,
                    color = color.copy(alpha = 0.4f)
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        val initialsTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        Text(
                            text = initials,
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colors.onPrimary,
                            textAlign = TextAlign.Center,
                            style = initialsTypography.caption
                        )
                    }
                }
                val nameTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // Weighted so the name takes all width left after the badge and its 8 dp gap. Long
                // names are cut to one line with an ellipsis.
                Text(
                    text = userName,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = nameTypography.label
                )
            }
            val textTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // Weight 1 gives the text whatever height remains inside the fixed 248 dp card after
            // the padding and header. AutoSizeText then fits the text into that area.
            AutoSizeText(
                text = text,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                style = textTypography.body
            )
        }
    }
}
