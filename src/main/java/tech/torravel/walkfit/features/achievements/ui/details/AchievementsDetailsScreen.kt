/*
 * Shows the achievements details screen: a tab selector over a two-page horizontal pager for
 * streaks and awards, inside a modal bottom sheet that shows award info. The stateful entry point
 * collects the view model's state and one-shot effects, turns back presses and clicks into events,
 * and passes everything to the stateless content function. The selected type in state drives the
 * pager through an animated scroll, and pages reached in the pager come back as swipe events, so
 * state and pager follow each other in both directions. Both pages share one bottom sheet state
 * and set its content type, and the sheet content picks an award info screen from that type.
 */
package tech.torravel.walkfit.features.achievements.ui.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.mutableStateSaver
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.SecondaryTopAppBar
import tech.torravel.walkfit.components_compose.TextTopBarAction
import tech.torravel.walkfit.components_compose.WalkTabSelector
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.drawTopFadeOutGradient
import tech.torravel.walkfit.features.achievements.R
import tech.torravel.walkfit.features.achievements.di.achievementsNavigator
import tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsBottomSheetType
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType
import tech.torravel.walkfit.features.achievements.ui.details.streaks.StreaksDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoScreen
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType
import tech.torravel.walkfit.core_compose.R as core_compose_R

@Composable
internal fun AchievementsDetailsScreen(
    modifier: Modifier = Modifier,
    model: AchievementsDetailsViewModel,
) {
    // Each new state object from the view model recomposes the content below.
    val state by model.state.collectAsState()

    val context = LocalContext.current
    val navigator = achievementsNavigator()
    // The sheet starts with a null content type, which the sheet content below maps to no UI until
    // a page sets a type.
    val sheetState = rememberMultiTypeModalBottomSheetState(null, mutableStateSaver())
    // Keyed on Unit, so the collector starts once when the screen enters composition and keeps
    // running through recompositions.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is AchievementsDetailsEffect.OpenUrl -> UrlUtils.openUrl(context, effect.url)
                // Navigation away happens only here, so back presses and close clicks leave the
                // screen only when the view model answers CloseClick with this effect.
                AchievementsDetailsEffect.CloseScreen -> navigator.goBack()
            }
        }
    }

    // Being enabled by default, this handler takes the system back press while the screen is
    // composed and sends it as an event instead of navigating directly.
    BackHandler { model.handleEvent(AchievementsDetailsEvent.CloseClick) }
    AchievementsDetailsScreenContent(
        modifier = modifier,
        state = state,
        onEvent = model::handleEvent,
        sheetState = sheetState,
    )
}

@Composable
fun AchievementsDetailsScreenContent(
    state: AchievementsDetailsState,
    onEvent: (AchievementsDetailsEvent) -> Unit,
    sheetState: MultiTypeModalBottomSheetState,
    modifier: Modifier,
) {
    // The page count equals the number of enum entries, which is two and must match the two
    // hardcoded pages in the pager below.
    val pagerState = rememberPagerState { AchievementsType.entries.size }
    // Built from entries in declaration order, so list index i holds the type whose ordinal is i,
    // which lets index and ordinal be used interchangeably.
    val types = remember { AchievementsType.entries.toPersistentList() }

    // Recomputed for every new state object, but the effect below restarts only when the resulting
    // index value actually changes.
    val selectedTypeIndex = remember(state) {
        types.indexOfFirst { type -> type == state.selectedAchievementsType }
    }

    // Example: a click on the Awards tab makes state select Awards, the index becomes 1 and the
    // pager animates to page 1. When currentPage reaches 1, the swipe flow below sends
    // PageSwipe(Awards), so the view model also sees programmatic scrolls.
    LaunchedEffect(selectedTypeIndex) {
        pagerState.animateScrollToPage(selectedTypeIndex)
    }
    LaunchedEffect(Unit) {
        launch {
            // snapshotFlow emits only when currentPage changes value. Pages map back to types by
            // ordinal, and mapNotNull drops a page that has no matching type.
            snapshotFlow { pagerState.currentPage }
                // The first emission is the initial page, not a swipe
                .drop(1)
                .mapNotNull { page -> types.firstOrNull { type -> type.ordinal == page } }
                .collect { type ->
                    currentCoroutineContext().ensureActive()
                    // ensureActive stops sending events once the effect's scope is cancelled, for
                    // example when the screen leaves composition.
                    onEvent(AchievementsDetailsEvent.PageSwipe(type))
                }
        }
    }
    // The sheet shape keeps the theme's medium rounding on the top corners only and makes the
    // bottom corners square.
    GreyThemeSurface {
        ModalBottomSheetLayout(
            modifier = modifier,
            sheetState = sheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize,
            ),
            sheetContent = {
                when (val contentType = sheetState.contentType as AchievementsBottomSheetType?) {
                    is AchievementsBottomSheetType.LockedAwardInfo -> {
                        // The view model is keyed by the content type's string form. Contents
                        // whose strings differ get separate instances, and equal strings share the
                        // existing one.
                        val awardInfoViewModel =
                            hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(key = contentType.toString()) { factory ->
                                factory.create(AwardInfoScreenType.LockedAward(contentType.type), contentType.source)
                            }
                        // Closing only hides the sheet. The content type is left as it is, so this
                        // content stays set in the sheet state after it hides.
                        AwardInfoScreen(
                            viewModel = awardInfoViewModel,
                            onClose = { sheetState.hide() },
                        )
                    }
                    is AchievementsBottomSheetType.UnlockedAwardInfo -> {
                        // Unlocked awards also pass the unlock date and the confetti flag from the
                        // content type into the info screen type.
                        val awardInfoViewModel =
                            hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(key = contentType.toString()) { factory ->
                                factory.create(
                                    AwardInfoScreenType.UnlockedAward(contentType.type, contentType.date, contentType.showConfetti),
                                    contentType.source,
                                )
                            }
                        AwardInfoScreen(
                            viewModel = awardInfoViewModel,
                            onClose = { sheetState.hide() },
                        )
                    }
                    // With no content type, the sheet has nothing to show and renders an empty
                    // body.
                    null -> Unit
                }
            },
        ) {
            // The close action is debounced, so rapid repeated taps do not send a burst of
            // CloseClick events.
            Scaffold(
                topBar = {
                    SecondaryTopAppBar(
                        text = stringResource(R.string.achievements_title),
                        actions = {
                            TextTopBarAction(
                                text = stringResource(core_compose_R.string.action_close),
                                onClick = debounceAction { onEvent(AchievementsDetailsEvent.CloseClick) },
                            )
                        },
                    )
                }
            ) { contentPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding),
                ) {
                    // The highlighted tab comes from state rather than from the pager, so a tab
                    // click shows as selected only after the view model updates state.
                    WalkTabSelector(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        items = types,
                        textBuilder = { type ->
                            stringResource(
                                when (type) {
                                    // The when is exhaustive over the enum, so adding a new
                                    // achievements type fails to compile until that type gets a
                                    // title here.
                                    AchievementsType.Streaks -> R.string.achievements_streaks_title
                                    AchievementsType.Awards -> R.string.achievements_awards_title
                                }
                            )
                        },
                        itemContent = { selectedType ->
                            if (selectedType == AchievementsType.Awards && state.newAmount > 0) {
                                // The badge shows only on the Awards tab and only when newAmount
                                // is positive, so zero or negative counts hide it. The string is
                                // recomputed only when the count changes.
                                val amount = remember(state.newAmount) { state.newAmount.toString() }
                                // The badge text style follows the tab's selection: buttonSmall
                                // when Awards is selected, bodyMedium otherwise.
                                val style = if (state.selectedAchievementsType == selectedType) {
                                    // If the theme does not provide the walk typography, error
                                    // throws an IllegalStateException during composition.
                                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                    typography.buttonSmall
                                } else {
                                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                    typography.bodyMedium
                                }
                                // The same check applies to colors, and the badge color comes from
                                // the walk extra colors.
                                val colors = LocalExtraColors.current as? WalkExtraColors
                                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                Text(
                                    text = amount,
                                    modifier = Modifier,
                                    color = colors.badge,
                                    style = style,
                                )
                            }
                        },
                        selectedTab = state.selectedAchievementsType,
                        onTabClick = { type -> onEvent(AchievementsDetailsEvent.TabClick(type)) },
                    )
                    // Inspection mode is true in tooling previews, where the empty box stands in
                    // for the pager.
                    val inspectionMode = LocalInspectionMode.current
                    if (inspectionMode) {
                        // The pager is not rendered in inspection mode
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent)
                        )
                    } else {
                        // weight(1f) gives the pager the column's remaining height. The fade
                        // gradient height is 12 dp converted to pixels for the current density.
                        HorizontalPager(
                            modifier = Modifier
                                .weight(1f)
                                .drawTopFadeOutGradient(with(LocalDensity.current) { 12.dp.toPx() }),
                            state = pagerState,
                        ) { page ->
                            when (page) {
                                // The hardcoded pages 0 and 1 must match the ordinals of Streaks
                                // and Awards. Any other page index renders nothing. The flag is
                                // true only for the page currently settled in the pager.
                                0 -> StreaksDetailsScreen(
                                    sideKeyEnabled = pagerState.currentPage == 0,
                                    seeAllClick = debounceAction { onEvent(AchievementsDetailsEvent.TabClick(AchievementsType.Awards)) },
                                    bottomSheetState = sheetState,
                                )
                                // Awards shows its back handler only while page 1 is the current
                                // page, in the same way that the Streaks page gets its
                                // sideKeyEnabled flag.
                                1 -> AwardsDetailsScreen(
                                    showBackHandler = pagerState.currentPage == 1,
                                    bottomSheetState = sheetState,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
