/*
 * Renders the home feed. The fragment hosts HomeScreen, which links a HomeViewModel to the UI:
 * user actions go in as HomeEvent values through handleEvent, HomeState comes back for drawing,
 * and HomeEffect values trigger one-off navigation, toasts and errors. HomeScreenContent switches
 * between a spinner and HomeScreenDataContent, which lays a measured header over a keyed
 * LazyColumn inside a pull-to-refresh box. HomeScreen creates one LazyListState, and the list, the
 * header highlight and the status bar appearance all share it, so all three follow the same scroll
 * position. Lifecycle changes and the keys of the items on screen are also reported to the view
 * model as events.
 */
package tech.torravel.walkfit.features.home.ui.home

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.componentHolder
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.components_compose.appScaffold
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.ThemeType
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.features.home.R
import tech.torravel.walkfit.features.home.di.HomeEntryPoint
import tech.torravel.walkfit.features.home.di.rememberHomeNavigator
import tech.torravel.walkfit.features.home.ui.home.components.AlertItem
import tech.torravel.walkfit.features.home.ui.home.components.DailyMotivationQuoteItem
import tech.torravel.walkfit.features.home.ui.home.components.HomeHeader
import tech.torravel.walkfit.features.home.ui.home.components.TodayWorkoutErrorItem
import tech.torravel.walkfit.features.home.ui.home.components.TodayWorkoutItem
import tech.torravel.walkfit.features.home.ui.home.components.daily_goal.DailyGoalProgressPagerItem
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

/**
 * Android entry point for Hilt injection, so hiltViewModel in HomeScreen can resolve
 * HomeViewModel. Its only UI is HomeScreen.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    @Composable
    override fun Content() {
        HomeScreen()
    }
}


@Composable
internal fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // Sends ScreenLoaded through SideKeyEffect. The key is Unit, which never changes between
    // recompositions.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(HomeEvent.ScreenLoaded)
    }

    val context = LocalContext.current
    // HomeEntryPoint is installed in the activity's component, so it is resolved from the hosting activity.
    val homeEntryPoint = EntryPoints.get(context.componentHolder(), HomeEntryPoint::class.java)
    // remember keeps the first provider obtained, although the entry point lookup above runs again
    // on every recomposition.
    val challengeSmallCardUiProvider = remember {
        homeEntryPoint.getChallengeSmallCardUiProvider()
    }

    // Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key registers the observer once per composition of HomeScreen, and the observer
    // forwards the target state of each event. addObserver brings a new observer up to the owner's
    // current state, so the view model receives the current state right away.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            viewModel.handleEvent(HomeEvent.LifecycleStateChanged(event.targetState))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed before null is sent, so no later lifecycle event can replace the
        // null that the view model receives when the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.handleEvent(HomeEvent.LifecycleStateChanged(null))
        }
    }

    val navigator = rememberHomeNavigator()

    // Activity result
    val activityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { viewModel.handleEvent(HomeEvent.BatteryOptimizationRequestResultReceived) }

    // Collects effects for as long as HomeScreen stays composed. The collector handles one effect
    // at a time, so while a suspending navigator call such as openAwardUnlockedSheet runs, later
    // effects wait until it returns.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is HomeEffect.OpenChallengePreview -> {
                    navigator.openChallengeDetails(effect.challengeType)
                }

                is HomeEffect.OpenQuoteBottomSheet -> {
                    navigator.openMotivationQuoteDetails(effect.quote)
                }

                is HomeEffect.OpenUnlockedMultipleAwardsScreen -> {
                    navigator.openUnlockedMultipleAwardsSheet(effect.source, effect.types)
                }

                HomeEffect.OpenIntegrationList -> {
                    navigator.openIntegrationList()
                }

                HomeEffect.OpenProfileScreen -> {
                    navigator.navigateToProfile()
                }

                is HomeEffect.OpenWorkoutPreviewScreen -> {
                    navigator.navigateToStepsHistory(
                        workoutId = effect.workoutId,
                        planId = effect.planId,
                        position = effect.position
                    )
                }

                is HomeEffect.OpenUrl -> {
                    UrlUtils.openUrl(
                        context = context,
                        url = effect.url
                    )
                }

                HomeEffect.OpenChallenges -> {
                    navigator.navigateToChallenges()
                }

                HomeEffect.OpenCongratsReachedLevelDialog -> {
                    navigator.openCongratsReachedLevelDialog()
                }

                is HomeEffect.OpenSourceDetailsScreen -> {
                    // The data of the effect is not read, because openSourceDetails takes no
                    // arguments.
                    navigator.openSourceDetails()
                }

                HomeEffect.OpenStreaksDetailsScreen -> {
                    navigator.openStreaksDetails()
                }

                HomeEffect.OpenBatteryOptimizationDialog -> {
                    navigator.openBatteryOptimizationDialog()
                }

                HomeEffect.OpenRecoveringDaySheet -> {
                    navigator.openRecoveringDaySheet()
                }

                HomeEffect.RequestIgnoreBatteryOptimization -> {
                    // The launcher registered above reports any result of this request, whatever
                    // its result code, as BatteryOptimizationRequestResultReceived.
                    PowerManagerUtils.requestIgnoreBatteryOptimization(context, activityLauncher)
                }

                is HomeEffect.OpenLockedAwardScreen -> {
                    navigator.openStreakAward(effect.type)
                }

                is HomeEffect.OpenUnlockedAwardScreen -> {
                    navigator.openAwardUnlockedSheet(
                        awardType = effect.type,
                        source = effect.source,
                        date = effect.date,
                        isFirstUnlock = effect.showConfetti
                    )
                }

                is HomeEffect.ShowSuccessToast -> {
                    when (effect.type) {
                        HomeEffect.ShowSuccessToast.ToastType.BatteryOptimization -> {
                            ToastUtils.showToast(
                                context = context,
                                textRes = R.string.battery_optimization_success_toast
                            )
                        }
                    }
                }

                is HomeEffect.ShowError -> {
                    effect.error.showError(context)
                }
            }
        }
    }

    // Created here, not in HomeScreenDataContent, so that the status bar effect below and the list
    // share one scroll state. It also keeps the scroll position when state switches between
    // Loading and Data.
    val listState = remember { LazyListState() }
    val state by viewModel.state.collectAsState()

    // Runs only above Android 9 (API 29 and later) and only while data is shown. When state goes
    // back to Loading, this branch leaves composition and its onDispose restores the status bar.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && state is HomeState.Data) {
        val coroutineScope = rememberCoroutineScope()
        // snapshotFlow emits only when the boolean changes. For example, first visible indices 0,
        // 1, 2, 0 emit false, true, false, so the status bar updates only when index 0 is crossed
        // and not on every scroll offset.
        val isListScrolledFlow = remember { snapshotFlow { listState.firstVisibleItemIndex > 0 } }
        DisposableEffect(Unit) {
            // Unwraps ContextWrapper layers until it reaches an Activity. first() throws
            // NoSuchElementException if the chain holds none, so this needs a context that wraps
            // an Activity.
            val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>()
                .first()
            val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            // Saved so that onDispose can restore the appearance that was in effect before this
            // screen changed it.
            val wasAppearanceLightStatusBars = insetsController.isAppearanceLightStatusBars
            // Status bar icons follow the scroll position of the list
            val job = coroutineScope.launch {
                // Light-status-bar appearance is on while item 0 is the first visible item and off
                // once it scrolls away. For example, a firstVisibleItemIndex of 3 sets it to
                // false.
                isListScrolledFlow.collect { isListScrolled ->
                    currentCoroutineContext().ensureActive()
                    insetsController.isAppearanceLightStatusBars = !isListScrolled
                }
            }
            // Cancelling first stops the collector, so it cannot overwrite the restored value
            // afterwards.
            onDispose {
                job.cancel()
                insetsController.isAppearanceLightStatusBars = wasAppearanceLightStatusBars
            }
        }
    }

    // Challenge cards are drawn by the injected provider. A click on a card becomes
    // ChallengeCardClick carrying that card's challenge type.
    HomeScreenContent(
        state = state,
        onAction = viewModel::handleEvent,
        content = { item, cardModifier ->
            challengeSmallCardUiProvider.ChallengeSmallCard(
                challengeData = item,
                onClick = { viewModel.handleEvent(HomeEvent.ChallengeCardClick(item.challengeType)) },
                modifier = cardModifier
            )
        },
        modifier = modifier,
        listState = listState,
    )
}

/**
 * Draws only from the given HomeState and reports user actions only through onAction. Challenge
 * cards are delegated to content, and the grey-themed scaffold wraps both the loading branch and
 * the data branch.
 */
@Composable
internal fun HomeScreenContent(
    state: HomeState,
    onAction: (HomeEvent) -> Unit,
    content: @Composable (item: HomeScreenItem.ChallengeItem, modifier: Modifier) -> Unit,
    modifier: Modifier,
    listState: LazyListState
) {
    appScaffold(
        modifier = modifier,
        themeType = ThemeType.Grey,
    ) {
        when (state) {
            is HomeState.Loading -> {
                // The spinner box leaves out the status bar and the height of the bottom
                // navigation, so the spinner is centred in the area between them.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .padding(bottom = Dimens.BottomNavigation.height),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            is HomeState.Data -> {
                HomeScreenDataContent(
                    modifier = Modifier
                        .fillMaxSize(),
                    data = state,
                    onEvent = onAction,
                    content = content,
                    state = listState,
                )
            }
        }
    }
}

/**
 * Stacks three layers in one Box by zIndex: the list (default 0), the header (1) drawn over the
 * top of the list, and the refresh indicator (2) above both. The measured header height is passed
 * back as top padding of the daily goal pager, so the pager's content is not hidden under the
 * header.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun HomeScreenDataContent(
    data: HomeState.Data,
    content: @Composable (item: HomeScreenItem.ChallengeItem, modifier: Modifier) -> Unit,
    onEvent: (HomeEvent) -> Unit,
    modifier: Modifier,
    state: LazyListState,
) {
    // refreshing follows data.isRefreshing, so the indicator stays until the view model clears
    // that flag after Refresh. The offset adds the status bar height so that the spinner rests
    // below the status bar.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = data.isRefreshing,
        onRefresh = { onEvent(HomeEvent.Refresh) },
        refreshingOffset = statusBarHeight() + PullRefreshDefaults.RefreshingOffset
    )

    Box(
        modifier = modifier.pullRefresh(state = pullRefreshState),
    ) {
        // Extra bottom space so the last item can scroll clear of the bottom navigation bar.
        val bottomPadding = 18.dp + Dimens.BottomNavigation.height

        // These elevations order items inside the list. The daily goal pager uses 3. An alert at
        // index i uses 2 − i/100, so an alert at index 3 gets 1.97: earlier alerts draw over later
        // ones, and all alerts stay below the pager.
        val headerElevation = 3.0f
        val defaultElevation = 2.0f
        val decreaseFactor = 100.0f

        val density = LocalDensity.current
        // Starts at 144.dp until onSizeChanged reports the real header height, which is converted
        // from pixels to dp with the current density.
        var headerHeight by remember { mutableStateOf(144.dp) }

        Box(
            modifier = Modifier
                .zIndex(1.0f)
                .onSizeChanged { headerHeight = with(density) { it.height.toDp() } }
        ) {
            // derivedStateOf recomposes the header only when this boolean flips, not on every
            // change of scroll offset.
            val isListScrolled by remember { derivedStateOf { state.firstVisibleItemIndex > 0 } }
            HomeHeader(
                data = data.header,
                onProfileClick = rememberDebouncedAction {
                    onEvent(HomeEvent.ProfileClick)
                },
                onStreaksClick = rememberDebouncedAction {
                    onEvent(HomeEvent.StreaksDetailsClick)
                },
                onCalendarDayClick = rememberDebouncedAction { info: StreakDayInfoItem ->
                    onEvent(HomeEvent.CalendarDayClick(info))
                },
                highlighted = !isListScrolled,
            )
        }

        // Keys of the items on screen, copied into an ArrayList. SideKeyEffect is keyed on this
        // list and sends it to the view model as ItemListScroll.
        val visibleItems = remember { derivedStateOf { ArrayList<Any>(state.layoutInfo.visibleItemsInfo.map { it.key }) } }
        SideKeyEffect(visibleItems.value) {
            onEvent(HomeEvent.ItemListScroll(visibleItems.value))
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            // Items are keyed by item.key, so each row keeps its remembered state, such as the
            // badge throttle below, when items are added, removed or moved.
            itemsIndexed(data.items, key = { _, item -> item.key }) { index, item ->
                when (item) {
                    is HomeScreenItem.TodayWorkout.Data -> TodayWorkoutItem(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp),
                        item = item,
                        onStartClick = rememberDebouncedAction {
                            onEvent(HomeEvent.StartTodayWorkoutClick)
                        },
                        onCompletedWorkoutClick = rememberDebouncedAction {
                            onEvent(HomeEvent.CompletedWorkoutClick)
                        }
                    )

                    is HomeScreenItem.TodayWorkout.Error -> TodayWorkoutErrorItem(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp),
                        item = item,
                        onTryAgainClick = rememberDebouncedAction {
                            onEvent(HomeEvent.TryAgainToLoadProgramWorkoutClick)
                        }
                    )

                    is HomeScreenItem.DailyGoalProgressPager -> {
                        // rememberUpdatedState lets the throttle below, which is built only once,
                        // always call the latest mapping and onEvent. RestDay becomes
                        // RestDayBadgeClick. A streak award badge becomes StreaksBadgeClick with
                        // the date, the unlock flag and the award type.
                        val currentOnDailyGoalBadgeClick by rememberUpdatedState { date: LocalDate, badgeState: DailyGoalBadgeState ->
                            when (badgeState) {
                                DailyGoalBadgeState.RestDay -> HomeEvent.RestDayBadgeClick
                                is DailyGoalBadgeState.StreakAward ->
                                    HomeEvent.StreaksBadgeClick(
                                        date = date,
                                        isUnlocked = badgeState.isUnlocked,
                                        awardType = badgeState.awardType
                                    )
                            }.let(onEvent)
                        }
                        // Badge clicks within 500 ms of the last accepted one are ignored
                        val throttledOnDailyGoalBadgeClick = remember {
                            // lastClickTime lives in the remembered closure. It starts at 0, so
                            // the first click always passes, and rejected clicks do not move it.
                            // For example, clicks at t, t+300 and t+600 ms send events at t and
                            // t+600.
                            var lastClickTime = 0L
                            val action: (LocalDate, DailyGoalBadgeState) -> Unit = { date, badgeState ->
                                val now = System.currentTimeMillis()
                                if (now - lastClickTime >= 500L) {
                                    lastClickTime = now
                                    currentOnDailyGoalBadgeClick(date, badgeState)
                                }
                            }
                            action
                        }
                        // The pager draws at headerElevation, above the other items. It is padded
                        // at the top by the measured header height, so its content starts below
                        // the header that overlaps the list.
                        DailyGoalProgressPagerItem(
                            data = item,
                            onBadgeClick = throttledOnDailyGoalBadgeClick,
                            onPageChange = { onEvent(HomeEvent.DailyGoalPageChanged(it)) },
                            onSourceClick = rememberDebouncedAction { onEvent(HomeEvent.SourceButtonClick) },
                            onConnectSourceClick = rememberDebouncedAction { onEvent(HomeEvent.ConnectSourceClick) },
                            modifier = Modifier
                                .zIndex(headerElevation),
                            contentPadding = PaddingValues(top = headerHeight),
                        )
                    }

                    is HomeScreenItem.DailyMotivationQuote -> DailyMotivationQuoteItem(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        item = item,
                        onClick = rememberDebouncedAction {
                            onEvent(HomeEvent.DailyMotivationClick(item.quote))
                        }
                    )

                    is HomeScreenItem.ChallengesTitle -> ChallengesTitle(
                        onClick = rememberDebouncedAction {
                            onEvent(HomeEvent.SeeAllChallengesClick)
                        }
                    )

                    is HomeScreenItem.ChallengeItem -> content(
                        item,
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )

                    is HomeScreenItem.Alert -> AlertItem(
                        modifier = Modifier
                            .zIndex(defaultElevation - index / decreaseFactor)
                            .fillMaxWidth(),
                        item = item,
                        onClick = rememberDebouncedAction {
                            onEvent(HomeEvent.AlertClick(item.type))
                        }
                    )
                }
            }
        }

        // Drawn in the outer Box at zIndex 2, so it shows above the header (1) and the list.
        PullRefreshIndicator(
            refreshing = data.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .zIndex(defaultElevation)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the challenges heading and a see-all text in one row. The IntrinsicSize.Min height lets
 * the see-all text fill the row's height, so its click area covers the whole height of the row.
 * Throws IllegalStateException through error() if the theme supplies extra typography or extra
 * colours of other types.
 */
@Composable
internal fun ChallengesTitle(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 24.dp,
                bottom = 12.dp
            )
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // A weight of 1 takes up the free width, which pushes the see-all text to the end of the
        // row.
        Text(
            text = stringResource(R.string.title_challenges),
            modifier = Modifier.weight(1.0f),
            style = extraTypography.subtitleLarge,
        )
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = stringResource(R.string.see_all_button),
            modifier = Modifier
                .fillMaxHeight()
                .noRippleClickable(onClick = onClick),
            color = extraColors.accent,
            style = extraTypography.subtitleLarge,
        )
    }
}
