/*
 * Renders the personal-details settings screen and connects it to PersonalDetailsViewModel in a
 * one-way loop. User actions become PersonalDetailsEvent values passed to handleEvent. The view
 * model answers through two streams: state, which PersonalDetailsScreenContent draws, and one-shot
 * effects, which a LaunchedEffect turns into focus changes, bottom-sheet pickers and alerts,
 * navigation, results for other screens and error messages. The bottom sheet's content is picked
 * from bottomSheetState.contentType. The personal-goals editor sends its answer back through the
 * current back-stack entry's savedStateHandle, and that answer is fed in again as an event.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.rememberRootNavController
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.TextTopBarAction
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.DropDownItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.EditableTextItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.NavigateItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.StaticItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.getTypeTitle
import tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers.BottomDialogState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers.PickerBottomSheet
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState
import tech.torravel.walkfit.models.user.enums.Goal

/**
 * Stateful host: it owns the navigation, focus and bottom-sheet handles and leaves every decision
 * to the view model, reacting only to the effects it emits.
 */
@Composable
internal fun PersonalDetailsScreen(
    viewModel: PersonalDetailsViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val navController = LocalNavController.current
    // Two controllers are in play: navController serves the nested personal-details routes and the
    // goals result, while resultNavController's value pops this screen, opens the download dialog
    // and looks up entries for SetResult.
    val resultNavController = rememberRootNavController()
    // One sheet state serves every picker and both alerts; the sheetContent below switches on its
    // contentType, and effects open it by passing a BottomDialogState to show.
    val bottomSheetState = rememberMultiTypeModalBottomSheetState()

    // Keyed on Unit, so the key never changes between recompositions and ScreenLoaded is not sent
    // again just because state updated.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(PersonalDetailsEvent.ScreenLoaded)
    }

    // System back is not handled directly; isForce = false lets the view model decide whether to
    // leave or first emit ShowSaveChangesAlert, whose confirm button resends the event with
    // isForce = true.
    BackHandler {
        viewModel.handleEvent(PersonalDetailsEvent.OnBackClick(isForce = false))
    }

    // The entry is captured once when this effect starts; if there is no current entry the whole
    // chain is null and nothing is collected. The flow starts at null, so filterNotNull skips the
    // initial value and passes only a real Set<Goal>, which is converted to keys before reaching
    // the view model.
    LaunchedEffect(Unit) {
        navController.currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getStateFlow<Set<Goal>?>("KEY_GOALS_RESULT", null)
                .onEach { goals ->
                    // Reset the stored result once it has been received
                    if (goals != null) {
                        // Writing null back under the same key after a value arrives means a later
                        // return to this screen does not deliver the same goals a second time; the
                        // null this produces is then dropped by filterNotNull.
                        entry.setResult("KEY_GOALS_RESULT", null)
                    }
                }
        }
            ?.filterNotNull()
            ?.collect { goals ->
                viewModel.handleEvent(PersonalDetailsEvent.PersonalGoalsChanged(goals.map { it.key }.toSet()))
            }
    }

    // Effects are handled one at a time in this coroutine, in the order the view model emits them,
    // for as long as the screen stays in composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                PersonalDetailsEffect.ClearFocus -> {
                    // Drops keyboard focus, for example from the editable name field, so the
                    // keyboard closes.
                    focusManager.clearFocus()
                }

                PersonalDetailsEffect.HideBottomDialog -> {
                    bottomSheetState.hide()
                }

                // Leaves the screen through the root controller, not the nested navController.
                PersonalDetailsEffect.NavigateBack -> resultNavController.value.popBackStack()

                is PersonalDetailsEffect.ShowStepPicker -> {
                    // Each picker effect is wrapped in its own BottomDialogState.Picker subtype,
                    // and PickerBottomSheet later reads that subtype to choose the picker it
                    // shows.
                    val pickerState = BottomDialogState.Picker.StepGoalPicker(effect.steps)
                    bottomSheetState.show(pickerState)
                }

                is PersonalDetailsEffect.ShowHeightPicker -> {
                    // If height is a floating value, toInt() truncates toward zero, so 175.9
                    // becomes 175 before the picker receives it.
                    val pickerState = BottomDialogState.Picker.HeightPicker(
                        effect.height.toInt(),
                        effect.units,
                    )
                    bottomSheetState.show(pickerState)
                }

                is PersonalDetailsEffect.ShowWeightPicker -> {
                    val pickerState = BottomDialogState.Picker.WeightPicker(
                        effect.weight,
                        effect.units,
                    )
                    bottomSheetState.show(pickerState)
                }

                is PersonalDetailsEffect.ShowTargetWeightPicker -> {
                    // Gets its own picker state, separate from WeightPicker even though it takes
                    // the same arguments, so the two sheets can be told apart.
                    val pickerState = BottomDialogState.Picker.TargetWeightPicker(
                        effect.weight,
                        effect.units,
                    )
                    bottomSheetState.show(pickerState)
                }

                is PersonalDetailsEffect.ShowAgePicker -> {
                    val pickerState = BottomDialogState.Picker.AgePicker(effect.age)
                    bottomSheetState.show(pickerState)
                }

                is PersonalDetailsEffect.ShowPersonalGoals -> {
                    // Goals go out as their keys in the route arguments; the edited set comes back
                    // as Set<Goal> through KEY_GOALS_RESULT, collected above.
                    val goals = effect.personalGoals.map { it.key }
                    AppNavRoute.Settings.PersonalDetails.PersonalGoals.route.navigateWithArgs(
                        navController,
                        AppNavRoute.Settings.PersonalDetails.PersonalGoals.Args(goals),
                    )
                }

                PersonalDetailsEffect.ShowDeleteUserDataDialog -> {
                    AppNavRoute.Settings.PersonalDetails.DeleteUserData.route.navigate(navController)
                }

                PersonalDetailsEffect.ShowDeleteDataWarning -> {
                    AppNavRoute.Settings.PersonalDetails.DeleteDataWarning.route.navigate(navController)
                }

                PersonalDetailsEffect.ShowDownloadUserDialog -> {
                    // Unlike the other dialogs, this one goes through the root controller's
                    // navigateIfExists with a fixed destination id.
                    resultNavController.value.navigateIfExists(2131361932)
                }

                PersonalDetailsEffect.ShowSaveChangesAlert -> {
                    // The discard-changes alert uses the same bottom sheet as the pickers, so
                    // showing it replaces any open picker content.
                    bottomSheetState.show(BottomDialogState.SaveChangesAlert)
                }

                is PersonalDetailsEffect.ShowChangedPlanAlert -> {
                    // The plan type travels with the sheet state because it sets the alert's
                    // button layout below.
                    bottomSheetState.show(BottomDialogState.StartNewPlan(effect.type))
                }

                is PersonalDetailsEffect.SetResult<*> -> {
                    // The destination must be on the root back stack: Navigation's
                    // getBackStackEntry throws IllegalArgumentException otherwise. Whatever the
                    // generic type of result, it is stored under KEY_SELECTED_STEPS.
                    val entry = resultNavController.value.getBackStackEntry(effect.destinationId)
                    entry.savedStateHandle["KEY_SELECTED_STEPS"] = effect.result
                }

                is PersonalDetailsEffect.ShowAppError -> {
                    // Needs the Android context, taken from LocalContext at the top of the screen.
                    effect.error.showError(context)
                }
            }
        }
    }

    GreyThemeBox {
        ModalBottomSheetLayout(
            modifier = modifier.fillMaxSize(),
            sheetState = bottomSheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize,
            ),
            sheetContent = {
                when (val type = bottomSheetState.contentType) {
                    // With no content type set, the sheet has nothing to draw.
                    null -> Unit
                    is BottomDialogState.Picker -> PickerBottomSheet(
                        state = type,
                        onNewEvent = viewModel::handleEvent,
                        modifier = Modifier.navigationBarsPadding(),
                    )

                    is BottomDialogState.StartNewPlan -> SimpleAlert(
                        title = stringResource(id = R.string.dialog_change_plan_title),
                        subTitle = stringResource(id = R.string.dialog_change_plan_message),
                        firstButtonText = stringResource(R.string.dialog_change_plan_yes),
                        onFirstButtonClick = { viewModel.handleEvent(PersonalDetailsEvent.OnStartNewPlanClick) },
                        secondButtonText = stringResource(R.string.dialog_change_plan_no),
                        onSecondButtonClick = { viewModel.handleEvent(PersonalDetailsEvent.OnHideBottomDialogClick) },
                        orientations = when (type.type) {
                            // The Default type stacks the two buttons vertically and the Welcome
                            // type sets them side by side; the when covers both types, so adding a
                            // type means adding a branch here.
                            PersonalDetailsParams.Type.Default -> ButtonsOrientations.Vertical
                            PersonalDetailsParams.Type.Welcome -> ButtonsOrientations.Horizontal
                        },
                        firstButtonColors = WalkButtonColors.primary(),
                    )

                    // Confirming discards changes by forcing back navigation; declining only hides
                    // the sheet and keeps the edits.
                    BottomDialogState.SaveChangesAlert -> SimpleAlert(
                        title = stringResource(id = R.string.dialog_discard_title),
                        subTitle = stringResource(id = R.string.dialog_discard_message),
                        firstButtonText = stringResource(R.string.dialog_discard_yes),
                        onFirstButtonClick = { viewModel.handleEvent(PersonalDetailsEvent.OnBackClick(isForce = true)) },
                        secondButtonText = stringResource(R.string.dialog_discard_no),
                        onSecondButtonClick = { viewModel.handleEvent(PersonalDetailsEvent.OnHideBottomDialogClick) },
                    )
                }
            },
        ) {
            // Collected inside the layout's content lambda, so a state change recomposes this
            // content without rebuilding the sheet setup above.
            val state by viewModel.state.collectAsState()
            PersonalDetailsScreenContent(state = state, onEvent = viewModel::handleEvent)
        }
    }
}

/**
 * Stateless: it draws only from state and reports every interaction through onEvent, so it can be
 * shown without a view model.
 */
@Composable
internal fun PersonalDetailsScreenContent(
    state: PersonalDetailsState,
    onEvent: (PersonalDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    greyScaffold(
        modifier = modifier,
        topBar = {
            WalkTopAppBar(
                text = stringResource(id = R.string.settings_personal_details),
                actions = {
                    val buttonState = when (state) {
                        // Before any data arrives, the save action gets a null state. With data,
                        // loading wins over enablement: isLoading = true with isSaveEnabled = true
                        // still gives Progress.
                        PersonalDetailsState.Initial -> null
                        is PersonalDetailsState.Data -> when {
                            state.isLoading -> ButtonState.Progress
                            state.isSaveEnabled -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        }
                    }

                    TextTopBarAction(
                        text = stringResource(id = R.string.screen_action_save),
                        onClick = { onEvent(PersonalDetailsEvent.OnSaveClick) },
                        state = buttonState,
                    )
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
        ) {
            // The Initial state draws an empty box under the top bar.
            when (state) {
                is PersonalDetailsState.Data -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Items have no explicit key, so each row is tracked by its list position.
                        items(state.items) { data ->
                            when (data) {
                                is PersonalDetailItemData.DropDownData -> {
                                    // Opening the drop-down and choosing an entry are separate
                                    // events; the selection carries the row's type and the chosen
                                    // position, not the value.
                                    DropDownItem(
                                        data = data,
                                        onClick = { onEvent(PersonalDetailsEvent.OnItemClick(data)) },
                                        onItemSelect = { selectedItem ->
                                            onEvent(
                                                PersonalDetailsEvent.OnDropDownItemSelect(
                                                    type = data.type,
                                                    selectedPosition = selectedItem,
                                                ),
                                            )
                                        },
                                    )
                                }

                                is PersonalDetailItemData.NavigateItemData -> {
                                    NavigateItem(
                                        data = data,
                                        onItemClick = { onEvent(PersonalDetailsEvent.OnItemClick(data)) },
                                    )
                                }

                                is PersonalDetailItemData.StaticData -> {
                                    // Static rows and button rows wrap their click in
                                    // debounceAction, unlike navigate and drop-down rows.
                                    StaticItem(
                                        data = data,
                                        onItemClick = debounceAction { onEvent(PersonalDetailsEvent.OnItemClick(data)) },
                                    )
                                }

                                is PersonalDetailItemData.StepGoalDescriptionData -> {
                                    MediumContentAlphaProvider {
                                        // The theme must provide WalkExtraTypography as the extra
                                        // typography; any other or missing value throws while
                                        // composing this row.
                                        val typography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: error(
                                                "No instance of " + WalkExtraTypography::class.simpleName +
                                                    " provided. Check your ExtendedMaterialTheme declaration"
                                            )
                                        Text(
                                            modifier = Modifier
                                                .padding(top = 4.dp)
                                                .padding(horizontal = 16.dp)
                                                .fillMaxWidth(),
                                            text = stringResource(
                                                id = R.string.personal_details_step_goal_description,
                                                data.formattedGoal,
                                            ),
                                            style = typography.bodyMedium,
                                        )
                                    }
                                }

                                is PersonalDetailItemData.ButtonData -> {
                                    // The button label comes from the row's type, and its click
                                    // sends the same OnItemClick event as the other rows.
                                    WalkButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        text = data.type.getTypeTitle(),
                                        onClick = debounceAction { onEvent(PersonalDetailsEvent.OnItemClick(data)) },
                                    )
                                }

                                is PersonalDetailItemData.EditableTextData -> {
                                    // Every text change is forwarded as NameChanged, so the view
                                    // model holds the current name.
                                    EditableTextItem(
                                        data = data,
                                        onTextChange = {
                                            onEvent(PersonalDetailsEvent.NameChanged(it))
                                        },
                                    )
                                }

                                is PersonalDetailItemData.SeparatorData -> {
                                    // Separators give spacing only: 14 dp when bigMargin is set,
                                    // otherwise 10 dp, added to the 1 dp gap between all rows.
                                    Spacer(modifier = Modifier.height(if (data.bigMargin) 14.dp else 10.dp))
                                }
                            }
                        }
                    }
                }

                PersonalDetailsState.Initial -> Unit
            }
        }
    }
}
