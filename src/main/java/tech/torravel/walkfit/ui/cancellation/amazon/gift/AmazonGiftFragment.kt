/*
 * Shows a gift offer screen during cancellation: the fragment reads the cancelled product id from
 * its arguments and passes it to AmazonGiftScreen, which obtains an AmazonGiftViewModel for that
 * id. User actions travel one way, as AmazonGiftEvent values into viewModel.handleEvent. The view
 * model answers with AmazonGiftEffect values, which the screen collects to open the calendar
 * booking page or pop the back stack. AmazonGiftScreenContent only reports events, and it keeps
 * its own scroll-driven illustration state. All text styles come from walkExtraTypography, which
 * needs the theme to supply a WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.bottomInset
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEffect
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEvent

@AndroidEntryPoint
class AmazonGiftFragment : Hilt_AmazonGiftFragment() {

    @Composable
    override fun Content() {
        // The id is read once and kept across recompositions. getString returns null when the key
        // is absent, and that null id goes on to the view model and its analytics.
        // requireArguments throws if the fragment was created without an arguments bundle.
        val cancelledProductId = remember {
            requireArguments().getString("cancelled_product_id")
        }

        AmazonGiftScreen(cancelledProductId)
    }
}

/**
 * Wires the view model to the UI. The default viewModel argument resolves through
 * AmazonGiftViewModel.inject(productId), so callers normally pass only the id, though another
 * instance can be passed in.
 */
@Composable
fun AmazonGiftScreen(
    productId: String?,
    modifier: Modifier = Modifier,
    viewModel: AmazonGiftViewModel = AmazonGiftViewModel.inject(productId),
) {
    val context = LocalContext.current
    val navController = currentNavController()

    // Reports ScreenLoaded so the view model logs the screen load analytics event with the product
    // id.
    SideKeyEffect(Unit) { viewModel.handleEvent(AmazonGiftEvent.ScreenLoaded) }

    // System back does not pop directly: it becomes CloseClick, the view model replies with the
    // Close effect, and the collector below pops the back stack, so both ways out take one path.
    BackHandler { viewModel.handleEvent(AmazonGiftEvent.CloseClick) }

    // Keyed on Unit, the collector starts once and runs while this composable stays in
    // composition, using the context and navController captured then.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is AmazonGiftEffect.OpenLink -> {
                    // Opens the calendar booking page through UrlUtils.openUrl with the
                    // composition's context.
                    UrlUtils.openUrl(context, "https://calendar.google.com/calendar/u/0/appointments/schedules/SCHEDULE_ID_PLACEHOLDER")
                }
                AmazonGiftEffect.Close -> {
                    // Leaves the screen by popping the back stack, which also ends this
                    // composition and its effect collector.
                    navController.popBackStack()
                }
            }
        }
    }

    AmazonGiftScreenContent(
        modifier = modifier,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun AmazonGiftScreenContent(
    onEvent: (AmazonGiftEvent) -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    // Starts true so the first illustration shows before any scroll; the key scrollState is itself
    // remembered, so this state is created once.
    var checked by remember(scrollState) { mutableStateOf(true) }
    val scrollValue by remember(scrollState) { derivedStateOf { scrollState.value } }
    // Switches the illustration depending on the scroll position
    SideKeyEffect(scrollValue) {
        // Worked case: at offset 0, checked is true and amazon_image_1 shows; after scrolling to,
        // say, 120 px it turns false and amazon_image_2 shows, switching back only when the column
        // returns fully to the top.
        checked = scrollValue == 0
    }
    whiteScaffold(
        modifier = modifier,
        topBar = {
            topAppBarLambda()
        },
        content = {
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
            ) {
                // The column scrolls under the button that the Box draws over it. Bottom padding
                // of the bottom inset plus Dimens.Button.minWidth lets the last checked item
                // scroll clear of that button.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(bottom = bottomInset() + Dimens.Button.minWidth),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "\uD83C\uDF81",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .width(48.dp)
                            .height(56.dp),
                        style = walkExtraTypography().displayMedium,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(R.string.amazon_gift_title),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        style = walkExtraTypography().titleMedium,
                        textAlign = TextAlign.Center,
                    )
                    MediumContentAlphaProvider {
                        Text(
                            text = stringResource(R.string.amazon_gift_first_text),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            style = walkExtraTypography().subtitleMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // A decorative image, hidden from accessibility by the null description;
                    // animateContentSize smooths the size change when checked swaps the two
                    // drawables.
                    Image(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .animateContentSize(),
                        painter = if (checked) painterResource(R.drawable.amazon_image_1) else painterResource(R.drawable.amazon_image_2),
                        contentDescription = null,
                    )
                    MediumContentAlphaProvider {
                        Text(
                            text = stringResource(R.string.amazon_gift_second_text),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            style = walkExtraTypography().subtitleMedium,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Three checklist rows with the same spacing; only the string differs.
                    CheckedItem(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.cfa_what_to_do_step_3)
                    )
                    CheckedItem(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.amazon_gift_checked_msg_1)
                    )
                    CheckedItem(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.amazon_gift_checked_msg_2)
                    )
                }
                // Declared after the column, so it draws on top of it, pinned to the bottom
                // center. Because background comes before padding, the gradient fills the whole
                // padded strip behind the button, 16 dp at the sides and 32 dp above and below.
                InnerWalkButton(
                    modifier = Modifier
                        .background(WalkGradients.primaryGradient())
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    text = stringResource(R.string.amazon_gift_button_text),
                    onClick = rememberDebounceAction { onEvent(AmazonGiftEvent.OpenGoogleCalendarClick) },
                )
            }
        }
    )
}

/**
 * One checklist row: a check icon followed by text. Color.Unspecified leaves the drawable's own
 * colors untinted, and weight(1f) gives the text all remaining row width, so long text wraps
 * beside the icon instead of pushing it off the row.
 */
@Composable
fun CheckedItem(
    text: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.bs_check_s),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1.0f),
                text = text,
                style = walkExtraTypography().subtitleLarge
            )
        }
    }
}

/**
 * Resolves the theme's extra typography as WalkExtraTypography. The as? cast yields null both when
 * none is provided and when another type is, and either case throws IllegalStateException during
 * composition.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
