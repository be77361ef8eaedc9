/*
 * Builds the Compose UI for a paged list of activity history. HistoryActivityListScreen places a
 * Scaffold whose top bar receives only the calendar callback, and whose content receives every
 * other list state and callback unchanged. The rest of the file supplies the building blocks that
 * content can use: a padded LazyColumn over the paging items, a month header showing the date and
 * total distance, an activity row, a map card that stays hidden until a readiness flag turns true,
 * two full-screen image-and-text states, and a shimmering placeholder.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_nps.domain.interactor.ComposeStringResources
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.icon.ActivityIcon
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.withShape

/**
 * Holds no state of its own. isLoading defaults to false and onBackClick to a no-op, so callers
 * with no back handling can leave both out; the nullable isPremium is passed on as it is.
 */
@Composable
fun HistoryActivityListScreen(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    isRefreshing: Boolean,
    onItemClick: (HistoryActivityListItem.Activity) -> Unit,
    hasHistory: Boolean,
    showFreemium: Boolean,
    isPremium: Boolean?,
    onUnlockClick: () -> Unit,
    onCalendarClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onBackClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = { ScreenTopBar(onCalendarClick = onCalendarClick) },
        content = {
            ScreenContent(
                showFreemium = showFreemium,
                onUnlockClick = onUnlockClick,
                items = items,
                hasHistory = hasHistory,
                isRefreshing = isRefreshing,
                isPremium = isPremium,
                isLoading = isLoading,
                onBackClick = onBackClick,
                listState = listState,
                onItemClick = onItemClick,
            )
        },
    )
}

/**
 * Shared layout for the no-internet and no-history states: a full-width image above a message,
 * centred on both axes.
 */
@Composable
private fun Error(
    @DrawableRes resId: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The extra bottom padding equal to the bottom navigation height keeps the centred block clear
    // of that bar. The vertical scroll lets the image and text still be reached when they are
    // taller than the available space.
    Column(
        modifier
            .fillMaxSize()
            .padding(32.dp)
            .padding(bottom = Dimens.BottomNavigation.height)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )

        ComposeStringResources.ProvideContent {
            ErrorStateText(text)
        }
    }
}

/**
 * The list fills its parent and hands its rows to ItemsListContent through the caller's
 * LazyListState, so the caller keeps control of the scroll position.
 */
@Composable
private fun ItemsList(
    items: LazyPagingItems<HistoryActivityListItem>,
    state: LazyListState,
    onItemClick: (HistoryActivityListItem.Activity) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading through this delegate gives the most recent onItemClick passed in, rather than the
    // lambda captured on the first composition.
    val actualOnClick by rememberUpdatedState(newValue = onItemClick)

    // The bottom padding is the navigation bar height plus 16dp, so the last row can scroll fully
    // above the bar. The top padding is zero, so the first item starts right under the top bar.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = Dimens.BottomNavigation.height + 16.dp
        ),
    ) {
        ItemsListContent(
            items = items,
            onClick = actualOnClick,
        )
    }
}

/**
 * Fixes the image and message for the offline case and passes everything else on to Error.
 */
@Composable
private fun NoNetworkError(
    modifier: Modifier = Modifier
) = Error(
    modifier = modifier,
    resId = R.drawable.img_empty_state_bad_internet_connection,
    text = stringResource(R.string.history_list_error_no_internet),
)

/**
 * Same as NoNetworkError, but with the image and message for an account that has no recorded
 * history.
 */
@Composable
private fun NoHistoryError(
    modifier: Modifier = Modifier
) = Error(
    modifier = modifier,
    resId = R.drawable.img_empty_state_no_history,
    text = stringResource(R.string.history_list_error_no_history),
)

/**
 * Two-line month header: the formatted date in the section-title style on one ellipsized line,
 * then a row with the date again at reduced alpha, a 4dp grey dot, and the distance with its unit.
 */
@Composable
fun MonthSummaryItem(
    summary: HistoryActivityListItem.MonthSummary,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val text = AnnotatedString(summary.dateFormatted)

        // The base typography is read before the extended one is resolved
        MaterialTheme.typography
        // as? yields null when the provided extra typography is not a WalkExtraTypography, and the
        // elvis operator then throws. A missing or different theme therefore fails at composition
        // instead of falling back to another style.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = extraTypography.sectionTitle,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppContentAlpha {
                MonthSummaryDate(summary)
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(4.dp)
                    .background(
                        color = colorResource(R.color.grey_2),
                        shape = CircleShape
                    )
            )

            val units = stringResource(summary.distanceUnitsRes)
            val distance = summary.distance

            // Keyed on both inputs, so the string is rebuilt only when one of them changes. For
            // example, distance 12.5 with a unit string of km gives "12.5 km".
            val formatted = remember(distance, units) {
                "$distance $units"
            }
            ComposeStringResources.ProvideContent {
                MonthSummaryText(formatted)
            }
        }
    }
}

/**
 * Map preview with a fallback. Box stacks its children, so ActivityIcon is drawn first and the
 * card on top of it. While isMapReady is false, the icon shows and the card is fully transparent.
 * After the flag turns true, the icon is no longer composed and the card becomes opaque.
 */
@Composable
private fun Map(
    key: String,
    info: HistoryActivityListItem.Activity.GpsInfo,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Starts false and is handed to ActivityMapContent as a MutableState. This composable only
        // reads it, to choose between the icon and the visible card.
        val isMapReady = remember { mutableStateOf(false) }

        if (!isMapReady.value) {
            ActivityIcon()
        }

        // The base shapes are read before the extended ones are resolved
        MaterialTheme.shapes
        // Same fail-fast lookup as the typography in MonthSummaryItem, here for the card shape.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // The card stays composed and laid out even at alpha 0, so its map content exists before
        // it becomes visible.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (isMapReady.value) 1f else 0f),
            shape = extraShapes.card
        ) {
            ActivityMapContent(key, info, isMapReady)
        }
    }
}

/**
 * Applies the given shape to a Surface through withShape, and passes the click callback and the
 * item to ActivityItemContent. The default onClick does nothing.
 */
@Composable
fun ActivityItem(
    item: HistoryActivityListItem.Activity,
    shape: Shape,
    modifier: Modifier = Modifier,
    onClick: (HistoryActivityListItem.Activity) -> Unit = {},
) {
    Surface(
        modifier = modifier.withShape(shape),
    ) {
        ActivityItemContent(onClick, item)
    }
}

/**
 * Loading placeholder. A single shimmer, bounded by the window, is shared by both bars and by
 * SkeletonContent, so all of them animate together.
 */
@Composable
private fun Skeleton(modifier: Modifier = Modifier) {
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Window)

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header bar: half the available width and 28dp tall.
        ShimmerBox(
            shimmer = shimmer,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.5f)
                .height(28.dp),
        )

        // Second bar: 0.4f * 10 / 9 is evaluated left to right as 4.0f / 9, about 0.444 of the
        // width. It is 20dp tall, with 8dp above and 6dp below.
        ShimmerBox(
            shimmer = shimmer,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 6.dp)
                .fillMaxWidth(fraction = 0.4f * 10 / 9)
                .height(20.dp),
        )

        // Uses the theme's medium shape, not extraShapes.card, for the surface that holds the
        // skeleton's row content.
        Surface(
            modifier = Modifier.withShape(MaterialTheme.shapes.medium),
        ) {
            SkeletonContent(shimmer)
        }
    }
}
