/*
 * Builds the screen for editing the personal plan: a modal bottom sheet that hosts two
 * confirmation alerts, wrapped around a scaffold with an app bar and the plan items.
 * EditPersonalPlanScreen collects three view-model flows (display items, saving, has-changes) and
 * keeps two pieces of local state, isAlertVisible and alertType, which pick the alert and steer
 * the back key. Tapping Save opens the UpdatePlan alert, whose Update button calls saveChanges.
 * Pressing back with unsaved edits opens the SaveChanges alert, which offers Save or Discard.
 * Sheet visibility follows isAlertVisible through a LaunchedEffect, and a side effect clears the
 * flag when the user hides the sheet, so the two stay in step.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ContentTopAppBar
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.appScaffold
import tech.torravel.walkfit.components_compose.theme.ThemeType
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun EditPersonalPlanAppBar(
    screenType: EditPersonalPlanScreenType,
    saveButtonEnabled: Boolean,
    isSaving: Boolean,
    onSavePlanClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The screen type picks the bar: EditPlan gets a titled bar with Save as an action, and
    // PlanSettings gets a content bar that holds only the Save button.
    when (screenType) {
        EditPersonalPlanScreenType.EditPlan -> {
            WalkTopAppBar(
                stringResource(id = R.string.my_plan),
                modifier,
                actions = { SaveButton(saveButtonEnabled, isSaving, onSavePlanClick) }
            )
        }

        EditPersonalPlanScreenType.PlanSettings -> {
            ContentTopAppBar(modifier = modifier) {
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // The shared constraints link the button's top and bottom to the parent, which
                    // centres it vertically, and link only its start, which places it at the
                    // leading edge.
                    val saveButton = createRef()
                    SaveButton(
                        saveButtonEnabled,
                        isSaving,
                        onSavePlanClick,
                        modifier = Modifier.constrainAs(saveButton, EditPersonalPlanAppBarConstraints)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditPersonalPlanScreen(
    screenType: EditPersonalPlanScreenType,
    modifier: Modifier = Modifier,
    viewModel: EditPersonalPlanViewModel = hiltViewModel()
) {
    // The key is Unit, so a key change never restarts this effect.
    SideKeyEffect(Unit) { viewModel.onScreenShown() }

    val context = LocalContext.current
    val navController = currentNavController()

    // These States are passed down unread, so isSaveEnabled.value and isSaving.value are read
    // inside the app bar lambda and not in this function.
    val items = viewModel.displayItems.collectAsState()
    val isSavingButtonInProgress = viewModel.isSavingState.collectAsState()
    val isPlanHasBeenEdited = viewModel.hasChangesState.collectAsState()

    // Both values are held with remember, so they last only as long as this composition.
    var isAlertVisible by remember { mutableStateOf(false) }
    var alertType by remember { mutableStateOf(AlertType.UpdatePlan) }

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The Unit key runs this once for as long as the screen stays composed, and the coroutine is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        observeSaveErrors(context, viewModel)
    }

    BackHandler {
        // Branch order matters. An open sheet is closed first, back is ignored while a save runs,
        // and a pop happens only when there are no edits. For example, with unsaved edits and the
        // sheet open, the first press closes the sheet and the second opens the SaveChanges alert.
        when {
            // This only clears the flag, and the LaunchedEffect below then hides the sheet.
            sheetState.isVisible -> isAlertVisible = false
            isSavingButtonInProgress.value -> Unit
            isPlanHasBeenEdited.value -> {
                alertType = AlertType.SaveChanges
                isAlertVisible = true
            }
            else -> navController.popBackStack()
        }
    }

    // Keeps the alert flag in sync when the sheet is dismissed by the user
    SideKeyEffect(sheetState.currentValue) {
        // Swiping the sheet away or tapping the scrim settles it at Hidden without touching the
        // flag. Without this reset the flag would stay true, setting it to true again would not
        // restart the effect keyed on it, and the sheet could not reopen.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            isAlertVisible = false
        }
    }

    // Each change of the flag restarts the effect, which cancels any show or hide animation still
    // running.
    LaunchedEffect(isAlertVisible) {
        if (isAlertVisible) sheetState.show() else sheetState.hide()
    }

    // The sheet background is transparent so that the alert's own Surface, with rounded top
    // corners, supplies the visible shape.
    ModalBottomSheetLayout(
        sheetContent = {
            if (alertType == AlertType.UpdatePlan) {
                // The flag is cleared before saveChanges, so the sheet hides while the save runs
                // and the button shows its progress.
                UpdatePlanAlert(
                    onUpdateClick = {
                        isAlertVisible = false
                        viewModel.saveChanges()
                    },
                    onCancelClick = { isAlertVisible = false }
                )
            } else {
                // Discard pops the screen without saving. Save stays on this screen and only
                // starts the save.
                SaveChangesAlert(
                    onSaveClick = {
                        isAlertVisible = false
                        viewModel.saveChanges()
                    },
                    onDiscardClick = {
                        isAlertVisible = false
                        navController.popBackStack()
                    }
                )
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        content = {
            EditPersonalPlanScreenContent(
                items = items.value,
                screenType = screenType,
                onItemClick = viewModel::onLevelChanged,
                onInfoClick = {
                    viewModel.trackButtonClick("daily_goals")
                    navController.navigateIfExists(R.id.dailyGoalsInfoBottomSheet)
                },
                isSaveEnabled = isPlanHasBeenEdited,
                isSaving = isSavingButtonInProgress,
                onSavePlanClick = {
                    alertType = AlertType.UpdatePlan
                    isAlertVisible = true
                },
                onProgramClick = { navController.navigateIfExists(R.id.action_editPersonalPlanFragment_to_weightTrackingFragment) }
            )
        }
    )
}

@Composable
fun EditPersonalPlanScreenContent(
    items: PersistentList<PersonalGoalsItems>,
    screenType: EditPersonalPlanScreenType,
    onItemClick: (IntensityLevel) -> Unit,
    onInfoClick: () -> Unit,
    isSaveEnabled: State<Boolean>,
    isSaving: State<Boolean>,
    onSavePlanClick: () -> Unit,
    onProgramClick: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // The app bar slot is a lambda, so the two States are read when the bar composes. The
    // listState default is remembered here unless a caller supplies one.
    appScaffold(
        ThemeType.White,
        modifier,
        { EditPersonalPlanAppBar(screenType, isSaveEnabled.value, isSaving.value, onSavePlanClick) },
        EditPersonalPlanScreenContentLambda(listState, items, onItemClick, onInfoClick, onProgramClick)
    )
}

@Composable
fun SaveButton(
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).button
) {
    // The default text style and these colours require the theme to provide the Walk subclasses.
    // Otherwise error() throws an IllegalStateException with the given message.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The colour animates between accent and disabled whenever isEnabled changes.
    val contentColor by animateColorAsState(
        targetValue = if (isEnabled) extraColors.accent else extraColors.disabled,
        label = "Save button color animation"
    )

    // The loading flag and the indicator lambda go to ProgressButton, with the TextButton as its
    // content.
    ProgressButton(
        isLoading,
        modifier.padding(horizontal = 16.dp),
        { CircularProgressIndicator() }
    ) {
        // When disabled, the TextButton ignores clicks, and the colour passed to Text makes the
        // animated value the one that is drawn.
        TextButton(onClick = onClick, enabled = isEnabled) {
            Text(text = stringResource(id = R.string.save), style = textStyle, color = contentColor)
        }
    }
}

@Composable
fun SaveChangesAlert(
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(id = R.string.save_changes_title), style = MaterialTheme.typography.h6)
            TextButton(onClick = onSaveClick) { Text(text = stringResource(id = R.string.save)) }
            TextButton(onClick = onDiscardClick) { Text(text = stringResource(id = R.string.discard)) }
        }
    }
}

@Composable
fun UpdatePlanAlert(
    onUpdateClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        shape = MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(id = R.string.update_plan_title), style = MaterialTheme.typography.h6)
            TextButton(onClick = onUpdateClick) { Text(text = stringResource(id = R.string.update)) }
            TextButton(onClick = onCancelClick) { Text(text = stringResource(id = R.string.cancel)) }
        }
    }
}
