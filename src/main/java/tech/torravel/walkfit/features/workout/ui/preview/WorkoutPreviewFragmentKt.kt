/*
 * Builds the Compose UI of the workout preview and holds one permission helper.
 * WorkoutPreviewScreen gathers the view model state, the navigator, the modal sheet state, two
 * permission states and a bind-service helper, starts three one-time effects and draws
 * WorkoutPreviewScreenBox. WorkoutPreviewScreenContent takes every value as a parameter and passes
 * it to the body inside a grey surface. WorkoutPreviewTopBar draws a collapsing header whose title
 * moves and changes style with a progress fraction, next to cast, info and close buttons.
 * requestLocationPermissions asks for location access at most twice.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.text.lerp
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.permissions.MutableMultiplePermissionsState
import tech.torravel.fitapps_compose_core.permissions.rememberMultiplePermissionsState
import tech.torravel.fitapps_compose_core.permissions.rememberPermissionState
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.VideoCastState
import tech.torravel.walkfit.components_compose.utils.videoCastPainter
import tech.torravel.walkfit.core_android.extensions.locationPermissions
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.di.WorkoutEntryPoint
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

@Composable
internal fun WorkoutPreviewTopBar(
    progress: Float,
    title: String,
    isChromeCastEnabled: Boolean,
    chromeCastState: ChromeCastState,
    onBackClick: () -> Unit,
    onCastClick: () -> Unit,
    modifier: Modifier = Modifier,
    onInfoClick: (() -> Unit)? = null,
) {
    // The back button sits in the top-left corner, and the title box and the action row are laid
    // over it in the same Box.
    Box(
        modifier = modifier.statusBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        BackButton()

        // At progress 0 the title row sits one app bar height below the top with no start offset.
        // At 1 it moves up into the bar row and starts one app bar height in, beside the back
        // button. At 0.5 each padding is half the app bar height.
        val startPadding = lerp(0.dp, Dimens.AppBar.height, progress)
        val topPadding = lerp(Dimens.AppBar.height, 0.dp, progress)

        Box(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    top = topPadding
                )
                .height(Dimens.AppBar.height)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Both styles come from the same composition local, so a theme that supplies any other
            // extra typography type makes this throw during composition.
            val startTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val stopTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The text is kept to one line without wrapping, and its style blends from titleLarge
            // at progress 0 to titleSmall at 1.
            AutoSizeTextString(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = title,
                softWrap = false,
                maxLines = 1,
                style = lerp(
                    start = startTypography.titleLarge,
                    stop = stopTypography.titleSmall,
                    fraction = progress
                )
            )
        }

        // The action buttons line up from the top-right corner in the order cast, info, close, and
        // each one is drawn only when its condition holds.
        Row(
            modifier = Modifier.align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The cast button is hidden for UNAVAILABLE and UNKNOWN_STATE. The when below still
            // lists those states because a when used as a value must cover every enum entry.
            if (chromeCastState != ChromeCastState.UNAVAILABLE && chromeCastState != ChromeCastState.UNKNOWN_STATE) {
                WalkIconButton(
                    onClick = onCastClick,
                    painter = videoCastPainter(
                        castState = when (chromeCastState) {
                            ChromeCastState.UNKNOWN_STATE,
                            ChromeCastState.NO_DEVICES_AVAILABLE,
                            ChromeCastState.NOT_CONNECTED,
                            ChromeCastState.UNAVAILABLE -> VideoCastState.Default

                            ChromeCastState.CONNECTING -> VideoCastState.Connecting
                            ChromeCastState.CONNECTED -> VideoCastState.Connected
                        }
                    )
                )
            }
            // The info button opens the workout description; it is left out when there is none.
            if (onInfoClick != null) {
                WalkIconButton(onClick = onInfoClick, iconRes = R.drawable.ic_info_outline)
            }
            // The close button is drawn only while isChromeCastEnabled is true, and it calls
            // onBackClick.
            if (isChromeCastEnabled) {
                WalkIconButton(
                    onClick = onBackClick,
                    iconRes = R.drawable.ic_workout_player_close,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@Composable
internal fun WorkoutPreviewScreen(
    modifier: Modifier = Modifier,
    viewModel: WorkoutPreviewViewModel
) {
    // The sheet state is remembered with a hide handler built around the view model. The same
    // state goes to the popup effect, the section effect and the screen box.
    val modalSheetState = rememberMultiTypeModalBottomSheetState(
        onHide = WorkoutPreviewHideHandler(viewModel)
    )

    val context = LocalContext.current
    val navigator = rememberWorkoutNavigator()
    val navController = currentNavController()
    val lifecycleObservingState = rememberLifecycleHistoryObservingState()
    // This scope is tied to this composition, so coroutines launched from it by the box are
    // cancelled when the screen leaves composition.
    val coroutineStarter = rememberCoroutineScope()
    // The entry point is looked up on every recomposition, but remember keeps the first
    // bindServiceHelper. It is activity-scoped, so it is looked up from the hosting activity.
    val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), WorkoutEntryPoint::class.java)
    val bindingHelper = remember { entryPoint.getBindServiceHelper() }

    // The location state goes to the section effect and the activity-recognition state goes to the
    // screen box; no request is launched here.
    val permissionsState = rememberMultiplePermissionsState(locationPermissions)
    val phisicalActivityPermission = rememberPermissionState(Manifest.permission.ACTIVITY_RECOGNITION)
    // treadmillData is collected once, and the same State object is handed to both the section
    // effect and the box.
    val treadmillData = viewModel.treadmillData.collectAsState()
    val activityType = viewModel.activityType.collectAsState()

    // Each LaunchedEffect keyed on Unit starts once when the screen enters composition, runs
    // alongside the other two and is cancelled when the screen leaves. Recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
        popupEventsLaunchBlock(
            viewModel = viewModel,
            navigator = navigator,
            sheetState = modalSheetState
        )
    }

    LaunchedEffect(Unit) {
        sectionEventsLaunchBlock(
            viewModel = viewModel,
            sheetState = modalSheetState,
            permissionState = permissionsState,
            context = context,
            bindServiceHelper = bindingHelper,
            mutableState = treadmillData
        )
    }

    LaunchedEffect(Unit) {
        trackScreenLoadLaunch(
            viewModel = viewModel
        )
    }

    // While this screen is composed, system back is handled here instead of by default. The view
    // model's cancel action runs first, and only then is the destination popped.
    BackHandler {
        viewModel.cancelLoadingAction.invoke()
        navController.popBackStack()
    }

    GreyThemeBox {
        WorkoutPreviewScreenBox(
            bottomSheetState = modalSheetState,
            modifier = modifier,
            viewModel = viewModel,
            navigator = navigator,
            activityTypeState = activityType,
            scope = coroutineStarter,
            context = context,
            lifecycleObserver = lifecycleObservingState,
            permissionState = phisicalActivityPermission,
            treadmillState = treadmillData,
        )
    }
}

@Composable
internal fun WorkoutPreviewScreenContent(
    title: String,
    progress: Float,
    summary: WorkoutPreviewSummaryData?,
    isButtonEnabled: Boolean,
    isChromeCastEnabled: Boolean,
    previewItems: PersistentList<WorkoutPreviewListItem>,
    onButtonClick: () -> Unit,
    blocksEnabled: WorkoutBlocksEnabledData,
    treadmillData: WorkoutTreadmillData?,
    onRoutineClick: ActionCallback<BlockType>,
    onSectionClick: ActionCallback<BlockType>,
    onCoolDownToggle: ActionCallback<Boolean>,
    onTreadmillSelected: ActionCallback<WorkoutTreadmillData.Type>,
    onBackClick: () -> Unit,
    onCastClick: () -> Unit,
    chromeCastState: ChromeCastState,
    onWarmUpToggle: ActionCallback<Boolean>,
    selectedBlockIndex: Int?,
    modifier: Modifier = Modifier,
    onInfoClick: (() -> Unit)? = null,
) {
    // Holds no state of its own: every value and callback goes straight to the body, with
    // treadmillData passed on as treadmill.
    GreyThemeSurface(
        modifier = modifier
    ) {
        WorkoutPreviewScreenContentBody(
            onButtonClick = onButtonClick,
            title = title,
            progress = progress,
            summary = summary,
            isChromeCastEnabled = isChromeCastEnabled,
            isButtonEnabled = isButtonEnabled,
            selectedBlockIndex = selectedBlockIndex,
            previewItems = previewItems,
            blocksEnabled = blocksEnabled,
            treadmill = treadmillData,
            onRoutineClick = onRoutineClick,
            onSectionClick = onSectionClick,
            onCoolDownToggle = onCoolDownToggle,
            onTreadmillSelected = onTreadmillSelected,
            onWarmUpToggle = onWarmUpToggle,
            onBackClick = onBackClick,
            onCastClick = onCastClick,
            chromeCastState = chromeCastState,
            onInfoClick = onInfoClick,
        )
    }
}

/**
 * Returns at once if fine location is already granted; otherwise it launches the
 * multiple-permission request once and possibly a second time. The checks after each launch read
 * the permission state as it stands when the call returns.
 */
internal suspend fun requestLocationPermissions(
    permissionsState: MutableMultiplePermissionsState
) {
    if (permissionsState.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        return
    }
    // The coarse status is saved before the first request, so the code can tell access granted by
    // that request from access that was already there.
    val isAccuracyEnabled = permissionsState.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    permissionsState.launchMultiplePermissionRequest()
    // Coarse access was granted by the first request only: ask once more for fine access
    if (!permissionsState.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        // Traced cases: coarse already held and fine refused gives one request. Neither held, then
        // coarse newly granted and fine refused, gives a second request. Nothing granted after the
        // first request gives no second one.
        if (!isAccuracyEnabled) {
            val isProgressEnabled = permissionsState.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (isProgressEnabled) {
                permissionsState.launchMultiplePermissionRequest()
            }
        }
    }
}
