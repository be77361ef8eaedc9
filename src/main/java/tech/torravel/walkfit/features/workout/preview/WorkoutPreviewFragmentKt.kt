/*
 * Builds the workout preview screen in Compose. WorkoutPreviewScreen gets the view model, a bottom
 * sheet state, a navigator from an activity-level Hilt entry point and a location permission
 * state. It starts the view model's load, permission check and side-event loop once, sends system
 * back to the view model, and passes everything to WorkoutPreviewScreenBody inside GreyTheme.
 * Header draws a collapsing top bar whose title position and style are interpolated by a fraction,
 * plus optional cast and info buttons. requestLocationPermissions asks for precise location,
 * retrying once at most, and WorkoutPreviewScreenContent wraps the content in a themed surface.
 */
package tech.torravel.walkfit.features.workout.preview

import android.Manifest
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState
import tech.torravel.fitapps_compose_core.permissions.rememberMultiplePermissions
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.VideoCastState
import tech.torravel.walkfit.components_compose.utils.castIconPainter
import tech.torravel.walkfit.features.workout.preview.di.ActivityToolsEntryPoint
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator

@Composable
fun WorkoutPreviewScreen(
    traingPlanId: Long,
    originWorkoutId: Int,
    callToActionTrainingId: Long,
    modifier: Modifier = Modifier
) {
    // The same three ids are passed again to load below, so both calls must get matching values.
    val viewModel = WorkoutPreviewViewModel.inject(traingPlanId, originWorkoutId, callToActionTrainingId)
    // Remembered so the sheet keeps one initial DownloadInfo(0, 0) instance across recompositions
    // instead of getting a new one each time.
    val downloadInfo = remember { BottomDialogState.DownloadInfo(0, 0) }
    // Hiding the sheet, by any means, reports back to the view model through onSheetHidden.
    val sheetState = rememberMultiTypeSheetState(downloadInfo) {
        viewModel.onSheetHidden()
    }
    val context = LocalContext.current
    // The entry point is looked up on every recomposition, but the remember below keeps only the
    // navigator returned the first time.
    val toolsEntryPoint = EntryPoints.get(LocalContext.current.findActivity(), ActivityToolsEntryPoint::class.java)
    val navigation: WorkoutPreviewNavigator = remember {
        toolsEntryPoint.getWorkoutPreviewNavigation()
    }
    val navController = rememberNavController()

    val permissionState = rememberMultiplePermissions(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    )

    // Keyed on Unit, so it runs once per entry into composition and is not restarted if the ids
    // change; the sheet state is handed over so the view model can drive the sheet.
    LaunchedEffect(Unit) {
        viewModel.load(navigation, traingPlanId, callToActionTrainingId, originWorkoutId, sheetState)
    }
    // Read before the permission effect so that effect has a current value to pass.
    val downloadState by viewModel.downloadState.collectAsState()

    LaunchedEffect(Unit) {
        // With the Unit key, checkPermissions gets the downloadState value from when the effect
        // started; later emissions do not restart it.
        viewModel.checkPermissions(permissionState, downloadState)
    }
    LaunchedEffect(Unit) {
        // The loop's coroutine is cancelled when the screen leaves composition.
        viewModel.sideEventsLoop()
    }
    // Intercepts system back while this screen is composed and leaves the navigation decision to
    // the view model.
    BackHandler {
        viewModel.onBack(
            navController = navController
        )
    }
    val stateIndex by viewModel.workoutBlocks.collectAsState()

    GreyTheme {
        WorkoutPreviewScreenBody(
            sheetState = sheetState,
            modifier = modifier,
            viewModel = viewModel,
            navigation = navigation,
            traingPlanId = traingPlanId,
            callToActionTrainingId = callToActionTrainingId,
            originWorkoutId = originWorkoutId,
            stateIndex = stateIndex,
            downloadState = downloadState,
            context = context,
        )
    }
}

/**
 * Suspends through up to two permission dialogs and returns as soon as precise location is
 * granted. Trace: with nothing granted, the user picks only coarse in the first request, so
 * showWarningAfterDenial is false and a second request follows. If coarse was already granted
 * beforehand, only one request is made.
 */
suspend fun MultiplePermissionsState.requestLocationPermissions() {
    if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        return
    }
    // Captured before the first request, so it shows whether coarse was granted before this call.
    val showWarningAfterDenial =
        isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    // Grant state is read again after the request returns, because the user's answer changes it.
    requestPermissions()
    if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        return
    }
    // Only coarse location was granted by the first request: ask once more for the precise one
    if (showWarningAfterDenial.not() && isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        requestPermissions()
    }
}

@Composable
fun Header(
    height: Float,
    title: String,
    isCastConnected: Boolean,
    castState: ChromeCastState,
    onBackClick: () -> Unit,
    onCastClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize(),
    ) {
        // height is a fraction where 0 is the expanded layout and 1 the collapsed one. Example: at
        // 0.5 the title has half the app bar height as start padding and half as top padding.
        val appBarHeight = Dimens.AppBar.height
        // The title moves from below the back button to beside it as the header collapses
        val startPadding = lerp(0.dp, appBarHeight, height)
        val topPadding = lerp(appBarHeight, 0.dp, height)
        BackButton()
        Box(
            modifier = Modifier
                .padding(start = startPadding, top = topPadding)
                .height(appBarHeight)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Both styles come from the same composition local and throw IllegalStateException
            // when the theme supplies no WalkExtraTypography.
            val expandedTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val collapsedTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The style is interpolated from largeTitle at fraction 0 to toolbarTitle at 1, and
            // the title is kept to one unwrapped line.
            AutoSizeText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                softWrap = false,
                maxLines = 1,
                style = lerp(expandedTypography.largeTitle, collapsedTypography.toolbarTitle, height),
            )
        }
        Row(
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            // The cast button is left out entirely when no cast handler is given.
            if (onCastClick != null) {
                WalkIconButton(
                    onClick = onCastClick,
                    painter = castIconPainter(
                        when (castState) {
                            // Every state without an active or pending connection shares the
                            // default cast icon.
                            ChromeCastState.UNKNOWN_STATE,
                            ChromeCastState.NO_DEVICES_AVAILABLE,
                            ChromeCastState.NOT_CONNECTED -> VideoCastState.Default

                            ChromeCastState.CONNECTED -> VideoCastState.Connected
                            ChromeCastState.CONNECTING -> VideoCastState.Connecting
                        }
                    ),
                )
            }
            // The info button appears only while a cast connection is reported.
            if (isCastConnected) {
                WalkIconButton(
                    onBackClick,
                    R.drawable.ic_info_24,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/** Composable function for workout preview screen, it's content without viewmodel */
@Composable
fun WorkoutPreviewScreenContent(
    title: String,
    height: Float,
    summaryData: WorkoutPreviewSummaryData,
    isEnabled: Boolean,
    isChromecastVisible: Boolean,
    blocks: PersistentList<BlockListIndex>,
    onStartClick: () -> Unit,
    blocksEnabledData: WorkoutBlocksEnabledData,
    treadmillData: WorkoutTreadmillData,
    onTreadmillClick: (HelpBottomDialogType) -> Unit,
    onFirstSwitchToggle: (Boolean) -> Unit,
    onSecondSwitchToggle: (Boolean) -> Unit,
    onBlockClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    onCastClick: (() -> Unit)?,
    chromeCastState: ChromeCastState,
    onChromecastClick: (ChromeCastState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every argument is passed unchanged to WorkoutPreviewContent; this layer only adds the themed
    // surface.
    ThemedSurface(
        modifier = modifier,
    ) {
        WorkoutPreviewContent(
            title = title,
            isChromecastVisible = isChromecastVisible,
            chromeCastState = chromeCastState,
            onBackClick = onBackClick,
            onCastClick = onCastClick,
            summaryData = summaryData,
            treadmillData = treadmillData,
            onChromecastClick = onChromecastClick,
            blocksEnabledData = blocksEnabledData,
            onTreadmillClick = onTreadmillClick,
            onFirstSwitchToggle = onFirstSwitchToggle,
            blocks = blocks,
            onSecondSwitchToggle = onSecondSwitchToggle,
            onBlockClick = onBlockClick,
            height = height,
            isEnabled = isEnabled,
            onStartClick = onStartClick,
        )
    }
}
