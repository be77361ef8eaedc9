/*
 * Renders and drives the screen where a free walk is set up before it starts. The root composable
 * collects the view model's state. It also wires the location and activity-recognition permission
 * launchers, watches a navigation result that says permissions changed, and turns each one-off
 * effect into navigation, service binding, a settings screen, a permission prompt or a toast.
 * ConfigFreeWalkScreenContent is stateless: it draws nothing until the state is Data, then shows a
 * crossfading map area, a goal selector and a start button. All user actions go back to the view
 * model as events through onEvent, so control runs in a loop of event, view model, then new state
 * or effect, then this screen.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

import android.content.Intent
import android.provider.Settings
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.permissions.rememberMultiplePermissionsState
import tech.torravel.fitapps_compose_core.permissions.rememberPermissionState
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.core_android.extensions.LocationPermissions
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.free_walk.di.FreeWalkEntryPoint
import tech.torravel.walkfit.features.free_walk.di.rememberFreeWalkNavigator
import tech.torravel.walkfit.features.free_walk.ui.components.NoLocationPlaceholder
import tech.torravel.walkfit.features.free_walk.ui.config.components.GoalSelector
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEffect
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.features.free_walk.utils.rememberMapUiSettings

/**
 * Stateful entry point: the default view model comes from Hilt for the current
 * ViewModelStoreOwner, and everything the view model asks for outside the UI tree is carried out
 * here.
 */
@Composable
internal fun ConfigFreeWalkScreen(
    modifier: Modifier = Modifier,
    model: ConfigFreeWalkViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Delegated state means each read below sees the latest value the view model's state flow has
    // emitted, and each emission triggers recomposition.
    val state by model.state.collectAsState()
    val navigator = rememberFreeWalkNavigator()
    val navController: NavController = rememberNavController()

    // The entry point is looked up again on every recomposition, but only the helper taken on
    // first composition is kept, because the remember below has no keys.
    val entryPoint = EntryPoints.get(LocalContext.current.getActivity(), FreeWalkEntryPoint::class.java)
    val bindServiceHelper = remember { entryPoint.bindServiceHelper() }

    // Both permission states are created in composition so the effects below can await them; the
    // shown code uses the multiple request as returning a map of results and the single request as
    // returning a Boolean.
    val requestHealthPermissionLauncher = rememberMultiplePermissionsState(LocationPermissions)
    val requestActivityPermission = rememberPermissionState("android.permission.ACTIVITY_RECOGNITION")

    // Watches the KEY_PERMISSION_CHANGED entry in the current back stack entry's saved state. The
    // Unit key starts this once per entry into composition, and if there is no current entry
    // nothing is observed.
    LaunchedEffect(Unit) {
        val backStackEntry = navController.currentBackStackEntry ?: return@LaunchedEffect
        // The result is cleared as soon as it is read, so it is handled only once
        val permissionChanges = backStackEntry.savedStateHandle
            .getStateFlow<Boolean?>("KEY_PERMISSION_CHANGED", false)
            .onEach {
                // Trace: the initial false is non-null, so it is cleared to null and passes on as
                // false, which is ignored. The following null is dropped by filterNotNull. A later
                // true is cleared to null, then reaches the collector as true.
                if (it != null) {
                    backStackEntry.setResult("KEY_PERMISSION_CHANGED", null)
                }
            }
            .filterNotNull()
        // Collection runs in a child coroutine of the effect, so it is cancelled when the screen
        // leaves composition.
        launch {
            permissionChanges.collect { changed ->
                currentCoroutineContext().ensureActive()
                // Both conditions must hold: the flag is true and activity recognition is granted
                // on the prompt. A denial or a false flag sends the view model nothing.
                if (changed && requestActivityPermission.launchPermissionRequest()) {
                    model.handleEvent(ConfigFreeWalkEvent.ActivityPermissionChanged(true))
                }
            }
        }
    }

    // Effects are handled one at a time in arrival order for the life of the composition. A branch
    // that suspends on a permission prompt holds back later effects until the user answers.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is ConfigFreeWalkEffect.OpenTracker -> {
                    // The effect's goal type and value are passed straight through as the walk's
                    // strategy.
                    navigator.navigateToWalk(
                        strategyType = effect.type,
                        strategyValue = effect.goal,
                    )
                }

                ConfigFreeWalkEffect.BindService -> {
                    // The service is bound against the hosting activity, not against the
                    // composition's context.
                    bindServiceHelper.bindService(context.getActivity())
                }

                ConfigFreeWalkEffect.OpenLocationSettings -> {
                    // Opens the system location settings; coming back from that screen is not
                    // observed here.
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                ConfigFreeWalkEffect.RequestLocationPermissions -> {
                    // Granted only if every requested location permission was granted; for
                    // example, one granted and one denied sends isGranted = false.
                    model.handleEvent(
                        ConfigFreeWalkEvent.LocationPermissionsChanged(
                            isGranted = requestHealthPermissionLauncher.launchMultiplePermissionRequest().values.all { it }
                        )
                    )
                }

                // The prompt's Boolean result is reported whether it is true or false, unlike the
                // navigation-result path above.
                ConfigFreeWalkEffect.RequestActivityPermissions -> {
                    model.handleEvent(
                        ConfigFreeWalkEvent.ActivityPermissionChanged(
                            isGranted = requestActivityPermission.launchPermissionRequest()
                        )
                    )
                }

                ConfigFreeWalkEffect.ShowError -> {
                    // A generic error message is shown as a toast, and the state is left as it is.
                    ToastUtils.show(context, R.string.common_something_went_wrong)
                }

                ConfigFreeWalkEffect.OpenAppSettings -> {
                    context.openAppSettings()
                }

                // The permissions-required effect leads to the home destination through the
                // feature navigator.
                ConfigFreeWalkEffect.OpenPermissionsRequiredScreen -> {
                    navigator.navigateToHome()
                }

            }
        }
    }

    // Tells the view model the screen is shown; the constant Unit key never changes between
    // recompositions.
    SideKeyEffect(Unit) {
        model.handleEvent(ConfigFreeWalkEvent.ScreenLoaded)
    }

    // The method reference is remembered per model, so the lambda passed down stays the same
    // instance across recompositions and the content is not handed a new onEvent each time.
    val onEvent = remember(model) { model::handleEvent }

    ConfigFreeWalkScreenContent(
        modifier = modifier,
        state = state,
        onEvent = onEvent
    )
}

/**
 * Draws only from state and reports actions only through onEvent, so it can be composed with any
 * state value without a view model.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ConfigFreeWalkScreenContent(
    state: ConfigFreeWalkState,
    onEvent: (ConfigFreeWalkEvent) -> Unit,
    modifier: Modifier,
) {
    GreyThemeBox(modifier = modifier) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Spacer(modifier = Modifier.statusBarsPadding())
            },
        ) {
            when (state) {
                // Until the view model produces Data, the scaffold stays empty apart from the
                // status-bar spacer.
                ConfigFreeWalkState.Initial -> Unit

                is ConfigFreeWalkState.Data -> {
                    // The bottom padding equals the bottom navigation height, so the start button
                    // is not drawn under it.
                    Column(
                        modifier = Modifier
                            .padding(bottom = Dimens.BottomNavigation.height)
                            .fillMaxSize(),
                    ) {
                        // The content key is the class of mapState. Switching between Loading,
                        // NoPermissions and Position crossfades, but a Position with a new latLng
                        // keeps the same content, so only the marker moves.
                        updateTransition(targetState = state.mapState, label = "Map animation").Crossfade(
                            modifier = Modifier.weight(1f),
                            contentKey = { it::class },
                        ) { mapState ->
                            when (mapState) {
                                is ConfigFreeWalkState.Data.MapState.Position -> {
                                    val context = LocalContext.current
                                    // The camera is centred on the position from the first
                                    // composition of this branch. A later latLng does not move the
                                    // camera, because the remembered state is not keyed on it.
                                    val cameraPositionState = rememberCameraPositionState {
                                        position = CameraPosition(mapState.latLng, 17.5f, 0f, 0f)
                                    }
                                    // The map starts invisible and fades in once onMapLoaded
                                    // fires, so it does not show before it has finished loading.
                                    var isMapLoaded by remember { mutableStateOf(false) }
                                    val mapAlpha by animateFloatAsState(
                                        targetValue = if (isMapLoaded) 1f else 0f,
                                        label = "Map alpha animation",
                                    )
                                    // Style options are built once per entry into the Position
                                    // branch from a raw resource, not on each recomposition.
                                    val mapProperties = remember {
                                        MapProperties(
                                            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, 2131951627)
                                        )
                                    }
                                    val mapUiSettings = rememberMapUiSettings()

                                    // The map is clipped and bordered with the same card shape, so
                                    // the border follows the rounded outline.
                                    GoogleMap(
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 16.dp)
                                            .clip(MaterialTheme.shapes.walkExtraShapes().card)
                                            .border(
                                                1.dp,
                                                Color.Black.copy(alpha = 0.1f),
                                                MaterialTheme.shapes.walkExtraShapes().card,
                                            )
                                            .fillMaxSize()
                                            .graphicsLayer { alpha = mapAlpha },
                                        cameraPositionState = cameraPositionState,
                                        googleMapOptionsFactory = { GoogleMapOptions() },
                                        properties = mapProperties,
                                        uiSettings = mapUiSettings,
                                        onMapClick = {},
                                        onMapLoaded = { isMapLoaded = true },
                                    ) {
                                        // The marker state is created once. It is then moved by
                                        // the effect keyed on latLng, so a new position updates
                                        // the same marker instead of creating another.
                                        val markerState = remember { MarkerState(position = mapState.latLng) }
                                        SideKeyEffect(mapState.latLng) {
                                            markerState.position = mapState.latLng
                                        }
                                        // The drawable is asserted non-null, converted to a bitmap
                                        // and wrapped as a marker icon once per context.
                                        val markerIcon = remember(context) {
                                            val drawable = ResourcesCompat.getDrawable(
                                                context.resources,
                                                2131231708,
                                                context.theme,
                                            )!!
                                            BitmapDescriptorFactory.fromBitmap(drawable.toBitmap())
                                        }
                                        // An anchor of (0.5, 0.5) puts the centre of the icon, not
                                        // its bottom edge, on the position.
                                        Marker(
                                            state = markerState,
                                            anchor = Offset(0.5f, 0.5f),
                                            icon = markerIcon,
                                        )
                                    }
                                }

                                // Without location permission, a placeholder card takes the map's
                                // place and offers a way to provide location details.
                                ConfigFreeWalkState.Data.MapState.NoPermissions -> {
                                    Surface(
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 16.dp)
                                            .applyShadow(MaterialTheme.shapes.walkExtraShapes().card)
                                            .fillMaxSize(),
                                    ) {
                                        NoLocationPlaceholder(
                                            modifier = Modifier.fillMaxSize(),
                                            onClick = debounceAction {
                                                // The click goes through debounceAction before it is
                                                // sent as ProvideLocationDetailsClick.
                                                onEvent(ConfigFreeWalkEvent.ProvideLocationDetailsClick)
                                            },
                                        )
                                    }
                                }

                                // While the position is not yet known, a spinner is centred in a
                                // card the same size as the map.
                                ConfigFreeWalkState.Data.MapState.Loading -> {
                                    Surface(
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 16.dp)
                                            .applyShadow(MaterialTheme.shapes.walkExtraShapes().card)
                                            .fillMaxSize(),
                                    ) {
                                        Box(
                                            modifier = Modifier.fillMaxSize(),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            CircularProgressIndicator()
                                        }
                                    }
                                }
                            }
                        }

                        // The arguments are positional, so their order must match GoalSelector's
                        // parameters. The two enabled flags come from state, and the view model
                        // decides when the goal can go up or down.
                        GoalSelector(
                            state.goalValue,
                            state.selectedGoalType,
                            state.units,
                            { onEvent(ConfigFreeWalkEvent.GoalTypeSelected(it)) },
                            state.isIncreaseEnabled,
                            state.isDecreaseEnabled,
                            { onEvent(ConfigFreeWalkEvent.IncreaseGoalValueClick) },
                            { onEvent(ConfigFreeWalkEvent.DecreaseGoalValueClick) },
                            Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                        )

                        // While awaitControllerLoading is true the button shows Progress,
                        // otherwise Enabled; the start click also goes through debounceAction.
                        WalkButton(
                            text = stringResource(2132017254),
                            onClick = debounceAction { onEvent(ConfigFreeWalkEvent.StartClicked) },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 28.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                            state = if (state.awaitControllerLoading) ButtonState.Progress else ButtonState.Enabled,
                        )
                    }
                }
            }
        }
    }
}

/** Reads the [WalkExtraShapes] provided by the extended material theme. */
@Suppress("UnusedReceiverParameter")
@Composable
private inline fun Shapes.walkExtraShapes(): WalkExtraShapes =
    LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
