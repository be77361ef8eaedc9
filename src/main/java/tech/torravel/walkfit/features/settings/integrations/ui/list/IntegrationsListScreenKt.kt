/*
 * Draws a settings screen that lists health-data integrations and forwards the user's actions to a
 * view model. IntegrationsScreen collects the view model's state and turns each one-off effect
 * into an action: navigation, a bottom sheet, a toast, a permission request or a service bind.
 * User actions go back to the view model as events through handleEvent. IntegrationsScreenContent
 * only draws what it is given: an alert sheet, a pull-to-refresh list of IntegrationListItem rows,
 * and a banner or footer text. The bottom sheet state is shared between the two functions: effects
 * open or hide it, and the content reads its content type to choose which alert to show.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.permissions.rememberPermissionState
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.ScaffoldWhite
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setResultListener
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.settings.integrations.di.IntegrationsEntryPoint
import tech.torravel.walkfit.features.settings.integrations.ui.R
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationItem
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsBottomSheetState
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEffect as Effect
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEvent as Event
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListState as State

/**
 * Draws one 76dp row with the source icon, a one-line title that takes the free width, and then
 * either a spinner or a toggle image. The row has no click handling of its own, so the caller adds
 * it through the modifier.
 */
@Composable
fun IntegrationListItem(
    item: IntegrationItem,
    modifier: Modifier
) {
    // The `source` field of this integration model is the HealthSource value that picks both the
    // icon and the title.
    val source = item.integration
    Surface(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier
                    .height(76.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This when produces a value, so it must cover every HealthSource case, and adding
                // a case breaks the build here and in both title mappings. HEALTH_KIT and
                // PEDOMETER share one icon.
                val iconResId = when (source.source) {
                    HealthSource.FITBIT -> tech.torravel.walkfit.common.R.drawable.ic_fitbit_48
                    HealthSource.GOOGLE_FIT -> tech.torravel.walkfit.common.R.drawable.ic_google_fit_48
                    HealthSource.HEALTH_KIT, HealthSource.PEDOMETER -> tech.torravel.walkfit.common.R.drawable.ic_health_apple_48
                    HealthSource.HEALTH_SERVICE -> tech.torravel.walkfit.common.R.drawable.ic_walkfit_48
                }
                // do not apply any tint to icons
                val iconTint = Color.Unspecified
                // The icon has no content description, so screen readers skip it and read only the
                // title text.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = iconTint
                )
                // This mapping matches the one in the disconnected-source banner, so a change to
                // one should be made in both.
                val titleRes = when (source.source) {
                    HealthSource.HEALTH_KIT ,
					HealthSource.PEDOMETER ,
					-> tech.torravel.walkfit.common.R.string.health_apple
                    HealthSource.HEALTH_SERVICE -> tech.torravel.walkfit.common.R.string.health_diet_color
                    HealthSource.GOOGLE_FIT -> tech.torravel.walkfit.common.R.string.health_google_fit_legacy
                    HealthSource.FITBIT -> tech.torravel.walkfit.common.R.string.health_fitbit
                }
                // weight(1f) gives the title all the width the icon and trailing indicator leave,
                // so a long name can't push the toggle out of the row.
                AutoSizeText(
                    text = stringResource(titleRes),
                    style = walkExtraTypography().bodyLarge,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    maxLines = 1,
                )
                // While an operation is pending for this row, a 24dp spinner takes the toggle's
                // place.
                if (item.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    // The toggle shows as on only when the source is both selected and connected;
                    // for example, selected = true with connected = false draws the unselected
                    // toggle.
                    val toggleResId = if (source.selected && source.connected) {
                        tech.torravel.walkfit.features.settings.integrations.ui.R.drawable.ic_toggle_selected
                    } else {
                        tech.torravel.walkfit.features.settings.integrations.ui.R.drawable.ic_toggle_unselected
                    }
                    // Because the tint is unspecified, the toggle drawable keeps its own colors
                    // for both states.
                    Icon(
                        painter = painterResource(toggleResId),
                        contentDescription = null,
                        tint = iconTint
                    )
                }
            }
        }
    )
}

/**
 * Hosts the stateful screen: it gets the view model from Hilt, runs one long-lived effect
 * collector, registers the result listener and back handling, and then hands state and the event
 * callback to IntegrationsScreenContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IntegrationsScreen(
    modifier: Modifier = Modifier,
    viewModel: IntegrationsListViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
	// mainRouter is the nav controller that opens the per-source sub-screens and carries their
	// results back under a string key.
	val mainRouter = LocalNavController.current

    /** [MultiTypeModalBottomSheetState] can be opened from viewModel by sending corresponding [Effect] */
    val multiTypeModalBottomSheetState = rememberMultiTypeModalBottomSheetState()

    // Each new state from the view model recomposes the content below.
    val state by viewModel.state.collectAsState()

	// The activity's controller: up leaves the integrations flow (mainRouter is its inner one).
	val navController = LocalView.current.findNavController()

    // Tracks the ACTIVITY_RECOGNITION runtime permission. The RequestPedometerPermission branch
    // and the OpenSettings branch both use it.
    val notificationPermissionState = rememberPermissionState(android.Manifest.permission.ACTIVITY_RECOGNITION)

	// Records lifecycle events so that the OpenSettings branch can suspend until the screen
	// resumes after the system settings page.
	val lifecycleState = rememberLifecycleHistoryObservingState()
    // The Hilt entry point is read from the activity that getActivity returns. Only the helper it
    // provides is remembered, not this lookup.
    val entryPoint = EntryPoints.get(
        context.getActivity(),
        IntegrationsEntryPoint::class.java,
    )
    // remember keeps the same bind helper across recompositions, so each effect uses one instance.
    val bindServiceHelper = remember {
        entryPoint.getBindServiceHelper()
    }
    // The Unit key starts this collector once when the screen enters composition and cancels it
    // when the screen leaves. Effects are handled one at a time, so a branch that suspends (show,
    // hide, the permission request, the wait for resume) holds back the next effect until it
    // finishes.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // The three sub-screen routes all go through mainRouter, not the activity-level
                // navController.
                Effect.OpenGoogleFitIntegrationScreen -> {
                    AppNavRoute.Settings.Integrations.GoogleFit.route.navigate(mainRouter)
                }

                Effect.OpenFitbitIntegrationScreen -> {
                    AppNavRoute.Settings.Integrations.Fitbit.route.navigate(mainRouter)
                }

				Effect.OpenWearIntegrationScreen -> {
					AppNavRoute.Settings.Integrations.Wear.route.navigate(mainRouter)
				}

                is Effect.OpenConfirmationScreen -> {
                    // Stores the Confirmation type with its integration and opens the sheet. The
                    // sheetContent when in IntegrationsScreenContent reads that type to draw the
                    // disable-confirmation alert.
                    multiTypeModalBottomSheetState.show(
                        bottomSheetType = IntegrationsBottomSheetState.Confirmation(effect.integration)
                    )
                }

                // Hides the sheet through its underlying ModalBottomSheetState; this call suspends
                // until the hide finishes.
                Effect.CloseBottomSheet -> {
                    multiTypeModalBottomSheetState.sheetState.hide()
                }

                is Effect.ShowError -> {
                    effect.error.showError(context)
                }

                is Effect.RequestPedometerPermission -> {
                    // The boolean result of the request goes back as ActivityPermissionChanged
                    // together with the source that asked for it. Denial is reported too, so the
                    // view model sees both outcomes.
                    val activityPermissionGranted = notificationPermissionState.launchPermissionRequest()
                    viewModel.handleEvent(
                        Event.ActivityPermissionChanged(
                            isGranted = activityPermissionGranted,
                            source = effect.source,
                        )
                    )
                }

                // Navigates up on the activity's controller, not mainRouter.
                Effect.NavigateUp -> navController.navigateUp()
                Effect.ShowSuccess -> {
                    // The success toast uses this module's string resource and needs no view model
                    // data.
                    ToastUtils.show(context, R.string.common_success)
                }

                is Effect.OpenPermissionsRequiredScreen -> {
                    // Opens the same sheet with the OpenSettings type, which makes the content
                    // draw the permission-required alert for this source.
                    multiTypeModalBottomSheetState.show(
                        bottomSheetType = IntegrationsBottomSheetState.OpenSettings(effect.source)
                    )
                }
                is Effect.OpenSettings -> {
                    // Sends the user to this app's system settings page. The next line waits for
                    // ON_RESUME, which marks the user's return, and only then asks for the
                    // permission again.
                    context.openAppSettings()
                    // A new observer is made for each wait, so an earlier resume event can't end
                    // this wait early.
                    lifecycleState.createObserver().awaitEvent(Lifecycle.Event.ON_RESUME)
                    // Only a granted result is reported back. If the user comes back without
                    // granting, no event is sent and the screen stays as it is.
                    if (notificationPermissionState.launchPermissionRequest()) {
                        viewModel.handleEvent(
                            Event.ActivityPermissionChanged(
                                isGranted = true,
                                source = effect.source,
                            )
                        )
                    }
                }

                Effect.BindPedometerService -> {
                    // The service is bound with the activity, not the composition's context.
                    bindServiceHelper.bindService(context.getActivity())
                }
            }
        }
    }
    // When a sub-screen returns a HealthSource under "KEY_RESULT_INTEGRATION_SOURCE", it is
    // forwarded as SelectSource. The sub-screen must set its result under exactly this key.
    SideKeyEffect(Unit) {
        mainRouter.setResultListener<HealthSource>("KEY_RESULT_INTEGRATION_SOURCE") { source ->
            viewModel.handleEvent(Event.SelectSource(source))
        }
    }
    // Sends Refresh through SideKeyEffect, separately from the pull-to-refresh gesture, which
    // sends the same event.
    SideKeyEffect(Unit) { viewModel.handleEvent(Event.Refresh) }
	// handle back press gesture
    BackHandler { viewModel.handleEvent(Event.BackClick) }

    // The same bottom sheet state object that the effect branches open and hide is passed in, so
    // those sheets are drawn by this content.
    IntegrationsScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
        bottomSheetState = multiTypeModalBottomSheetState,
    )
}

/**
 * Takes no view model: it draws from the given state and sends every action through onEvent. The
 * sheet's alert is chosen by the content type stored in bottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IntegrationsScreenContent(
    state: State,
    onEvent: (Event) -> Unit,
    modifier: Modifier,
    bottomSheetState: MultiTypeModalBottomSheetState,
) {
    // GreyThemeBox wraps the sheet layout, and the screen modifier is applied here.
    GreyThemeBox(
        modifier = modifier,
    ) {
        // The sheet's content type is cast to IntegrationsBottomSheetState?, so this sheet state
        // must only be shown with those types; any other type fails the cast.
        ModalBottomSheetLayout(
            sheetContent = {
                when (val contentType = bottomSheetState.contentType as IntegrationsBottomSheetState?) {
                    is IntegrationsBottomSheetState.Confirmation -> {
                        // Cancel sends CancelClick, and confirm sends ConfirmClick with the
                        // integration carried by the Confirmation type rather than one read from
                        // state. Both buttons go through rememberDebouncedAction.
                        SimpleAlert(
                            title = stringResource(R.string.settings_integrations_disable_title),
                            subTitle = stringResource(R.string.settings_integrations_disable_text),
                            secondButtonText = stringResource(R.string.common_cancel),
                            onSecondButtonClick = rememberDebouncedAction { onEvent(Event.CancelClick) },
                            orientations = ButtonsOrientations.Horizontal,
                            firstButtonText = stringResource(R.string.common_confirm),
                            onFirstButtonClick = rememberDebouncedAction { onEvent(Event.ConfirmClick(contentType.integration)) },
                        )
                    }

                    is IntegrationsBottomSheetState.OpenSettings -> {
                        // The permission alert's confirm button sends OpenSettingsClick with the
                        // source stored in the sheet type, and cancel sends CancelClick.
                        SimpleAlert(
                            title = stringResource(R.string.permission_required_title),
                            subTitle = stringResource(R.string.permission_required_text),
                            secondButtonText = stringResource(R.string.common_cancel),
                            onSecondButtonClick = rememberDebouncedAction { onEvent(Event.CancelClick) },
                            orientations = ButtonsOrientations.Horizontal,
                            firstButtonText = stringResource(R.string.permission_required_open_settings),
                            onFirstButtonClick = rememberDebouncedAction { onEvent(Event.OpenSettingsClick(contentType.source)) },
                        )
                    }

                    // With no content type set, the sheet has no content.
                    null -> Unit
                }
            },
            sheetState = bottomSheetState.sheetState,
        ) {
            // The refreshing offset adds the status bar height to the default offset, so the
            // spinner comes to rest below the status bar.
            ScaffoldWhite(
                topBar = { WalkTopAppBar(title = { Text(text = stringResource(R.string.settings_integrations)) }) },
                content = {
                    val isRefreshing = state.refreshLoading
                    // implement refresh by pull logic
                    val refreshState = rememberPullRefreshState(
                        refreshing = isRefreshing,
                        onRefresh = { onEvent(Event.Refresh) },
                        refreshingOffset = statusBarHeight() + PullRefreshDefaults.RefreshingOffset,
                    )
                    Box(
                        modifier = Modifier
                            .pullRefresh(refreshState)
                            .fillMaxSize()
                    ) {
                        // The column stacks the banner, the list and the footer text, and the
                        // list's weight gives it all the height the other two leave.
                        Column {
                            // The banner shows only while state.disconnectedSource is set and
                            // animates in and out as it changes.
                            AnimatedVisibility(visible = state.disconnectedSource != null) {
                                // The banner's background uses the extended secondary color and
                                // the theme's small shape.
                                Row(
                                    modifier = Modifier
                                        .padding(top = 14.dp)
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth()
                                        .background(walkExtraColors().backgroundSecondary, MaterialTheme.shapes.small),
                                ) {
                                    // The info icon has a 12dp padding and takes the theme's
                                    // primary color.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_info),
                                        contentDescription = null,
                                        modifier = Modifier.padding(12.dp),
                                        tint = MaterialTheme.colors.primary,
                                    )
                                    // weight(1f) lets the text column take the width left of the
                                    // info icon, and the end padding keeps the text off the edge.
                                    Column(
                                        modifier = Modifier
                                            .padding(end = 12.dp)
                                            .padding(vertical = 12.dp)
                                            .weight(1f),
                                    ) {
                                        (state.disconnectedSource)?.let {
                                            // This is the same source-to-title mapping as in
                                            // IntegrationListItem; PEDOMETER and HEALTH_KIT share
                                            // a title.
                                            val titleRes = when (it) {
                                                HealthSource.HEALTH_KIT ,
                                                HealthSource.PEDOMETER ,
                                                -> tech.torravel.walkfit.common.R.string.health_apple

                                                HealthSource.HEALTH_SERVICE -> tech.torravel.walkfit.common.R.string.health_diet_color
                                                HealthSource.GOOGLE_FIT -> tech.torravel.walkfit.common.R.string.health_google_fit_legacy
                                                HealthSource.FITBIT -> tech.torravel.walkfit.common.R.string.health_fitbit
                                            }
                                            // The resolved source name fills the format argument
                                            // of both banner strings.
                                            val title = stringResource(titleRes)
                                            Text(
                                                text = stringResource(R.string.settings_integrations_already_selected_text, title),
                                                modifier = Modifier.fillMaxWidth(),
                                                style = walkExtraTypography().bodyMedium,
                                            )
                                            // The description line is drawn at medium content
                                            // alpha below the main text.
                                            MediumContentAlphaProvider {
                                                Text(
                                                    text = stringResource(R.string.settings_integrations_already_selected_description, title),
                                                    modifier = Modifier
                                                        .padding(top = 2.dp)
                                                        .fillMaxWidth(),
                                                    style = walkExtraTypography().caption,
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // The list fills the height between the banner and the footer, with
                            // 12dp of vertical padding and a 1dp gap between rows.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                // Rows are keyed by HealthSource, so each source keeps its
                                // identity across refreshes. state.items must not hold two rows
                                // with the same source, because LazyColumn rejects duplicate keys.
                                items(items = state.items, key = { it.integration.source }) { item ->
                                    IntegrationListItem(
                                        item = item,
                                        modifier = Modifier
                                            .clickable {
                                                // The whole row is clickable, including while its
                                                // spinner shows, and the click passes the full
                                                // integration model rather than just the source.
                                                onEvent(Event.ItemClick(item.integration))
                                            },
                                    )
                                }
                            }

                            // This footer uses the opposite condition to the banner, so exactly
                            // one of the two is visible at a time.
                            AnimatedVisibility(visible = state.disconnectedSource == null) {
                                Text(text = stringResource(R.string.settings_integrations_no_source_text))
                            }
                        }
                        // The indicator is drawn after the column with zIndex 2, so it sits above
                        // the list, centered at the top.
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = refreshState,
                            modifier = Modifier
                                .zIndex(2f)
                                .align(Alignment.TopCenter),
                        )
                    }
                }
            )
        }
    }
}

/**
 * Returns the extended typography from LocalExtraTypography. It throws IllegalStateException when
 * the provided value is missing or is not a WalkExtraTypography, so this screen must sit inside a
 * theme that provides one.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    // the material typography is read before the extra typography is resolved
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Works like walkExtraTypography but for LocalExtraColors: it throws unless the provided value is
 * a WalkExtraColors.
 */
@Composable
private fun walkExtraColors(): WalkExtraColors {
    // the material colors are read before the extra colors are resolved
    MaterialTheme.colors
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}
