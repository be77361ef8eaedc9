/*
 * Renders the personal details screen inside a modal bottom sheet layout. The sheet content is
 * picked from the current type in a MultiTypeModalBottomSheetState, and the body underneath is
 * drawn from the view model's uiState. The sheet shows a spacer, a value picker, a start-new-plan
 * alert or a discard-changes alert. Every picker or button action becomes a PersonalDetailsEvent
 * sent to PersonalDetailsViewModel.handleEvent. Each cached callback is rebuilt when the view
 * model reference changes.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.features.settings.personal_details.compose.pickers.BottomDialogState
import tech.torravel.walkfit.features.settings.personal_details.compose.pickers.PickerBottomSheet
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

/**
 * Holds the modifier, sheet state and view model captured at creation, and is invoked as BoxScope
 * content that takes a Composer and an Int flag word.
 */
internal class PersonalDetailsScreenBoxContent(
    private val modifier: Modifier,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val viewModel: PersonalDetailsViewModel
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of p3. The content can be skipped only when bit 4
        // alone remains and p2.t() is true: p3 = 16 can skip, while p3 = 17 masks to 17 and always
        // builds.
        if (p3 and 0x51 == 16 && p2.t()) {
            p2.y()
        } else {
            val sheetModifier = SizeKt.d(modifier, 1.0f)
            val bottomSheetState = sheetState.state
            MaterialTheme.b(p2)
            // The sheet shape starts from the theme's shape value read through
            // MaterialTheme.b(p2).b, with its last two corner arguments replaced by
            // CornerSizeKt.a().
            val shape = CornerBasedShape.c(MaterialTheme.b(p2).b, null, null, CornerSizeKt.a(), CornerSizeKt.a(), 3)
            // The first lambda builds the sheet and the last builds the screen behind it. The
            // sheet lambda reads sheetState.currentType each time it runs, so the type current at
            // that moment decides what the sheet shows.
            ModalBottomSheetLayout(
                composableLambda(p2, 1585125782, true, { _: ColumnScope, c: Composer, changed: Int ->
                    if (changed and 0x51 == 16 && c.t()) {
                        c.y()
                    } else {
                        // Every branch opens with c.e and closes with c.I under its own integer
                        // key, with nested pairs inside. The else branch keeps an empty pair, so
                        // every path makes a matching pair.
                        when (val state = sheetState.currentType) {
                            BottomDialogState.Empty -> {
                                c.e(-87461848)
                                // The Empty type still draws a spacer instead of leaving the sheet
                                // with no children.
                                Spacer(SizeKt.f(Modifier, 1f), c)
                                c.I()
                            }
                            is BottomDialogState.Picker -> {
                                c.e(-87461677)
                                val pickerModifier = WindowInsetsPadding_androidKt.b(Modifier)
                                // Remembered across recompositions, recreated when the view model changes
                                c.e(-87461475)
                                // The value from c.f() is reused unless c.K(viewModel) is true or
                                // the value is Composer.Companion.a by identity. In either of
                                // those cases a fresh viewModel::handleEvent reference is built
                                // and stored with c.E.
                                val viewModelChanged = c.K(viewModel)
                                var onEvent = c.f()
                                if (viewModelChanged || onEvent === Composer.Companion.a) {
                                    val handleEvent: (PersonalDetailsEvent) -> Unit = viewModel::handleEvent
                                    onEvent = handleEvent
                                    c.E(onEvent)
                                }
                                c.I()
                                // The cached value is cast back to the event callback type, and
                                // the picker also receives the Picker state itself.
                                PickerBottomSheet(state, onEvent as (PersonalDetailsEvent) -> Unit, pickerModifier, c, 0, 0)
                                c.I()
                            }
                            is BottomDialogState.StartNewPlan -> {
                                c.e(-87461345)
                                val title: String = stringResource(R.string.personal_details_alert_save_changes_title, c)
                                // workoutProgramEnabled switches both this message and the second
                                // button label. True gives workout_program_save_changes_message
                                // with action_save; false gives
                                // personal_details_alert_save_changes_message with
                                // personal_details_start_new_plan.
                                val message: String = stringResource(if (state.workoutProgramEnabled) R.string.workout_program_save_changes_message else R.string.personal_details_alert_save_changes_message, c)
                                // This when has no else, so adding a TYPE constant requires
                                // choosing an orientation here.
                                val orientation: ButtonsOrientations = when(state.type) {
                                    TYPE.Welcome -> ButtonsOrientations.Horizontal
                                    TYPE.Default -> ButtonsOrientations.Vertical
                                }
                                val onFirstClick: String = stringResource(R.string.personal_details_keep_editing, c)
                                val onSecondClick: String = stringResource(if (state.workoutProgramEnabled) R.string.action_save else R.string.personal_details_start_new_plan, c)
                                val colors = WalkButtonColors.buttonColors(c)
                                c.e(-87460305)
                                // Both alert callbacks follow the same cache-or-rebuild rule, each
                                // in its own keyed group. The first button only hides the dialog,
                                // and the second always sends OnStartNewPlanClick whatever label
                                // it shows.
                                val hideChanged = c.K(viewModel)
                                var onClick = c.f()
                                if (hideChanged || onClick === Composer.Companion.a) {
                                    onClick = { viewModel.handleEvent(PersonalDetailsEvent.OnHideBottomDialogClick) }
                                    c.E(onClick)
                                }
                                c.I()
                                c.e(-87459647)
                                val startChanged = c.K(viewModel)
                                var onSecondClick1 = c.f()
                                if (startChanged || onSecondClick1 === Composer.Companion.a) {
                                    onSecondClick1 = { viewModel.handleEvent(PersonalDetailsEvent.OnStartNewPlanClick) }
                                    c.E(onSecondClick1)
                                }
                                c.I()
                                // Arguments are positional: the orientation goes in the sixth slot
                                // and the button colors in the ninth, between the second label and
                                // the second click.
                                SimpleAlert(
                                    title,
                                    message,
                                    onFirstClick,
                                    onClick as () -> Unit,
                                    null,
                                    orientation,
                                    null,
                                    onSecondClick,
                                    colors,
                                    onSecondClick1 as () -> Unit,
                                    c,
                                    0,
                                    80
                                )
                                c.I()
                            }
                            BottomDialogState.SaveChangesAlert -> {
                                c.e(-87459411)
                                // Unlike the start-new-plan alert, this one uses fixed strings and
                                // passes null for both orientation and colors.
                                val title: String = stringResource(R.string.personal_details_dlg_discard_changes_title, c)
                                val message: String = stringResource(R.string.personal_details_dlg_discard_changes_message, c)
                                val onFirstClick: String = stringResource(R.string.personal_details_dlg_discard_changes_keep_editing, c)
                                val onSecondClick: String = stringResource(R.string.personal_details_dlg_discard_changes_action_discard, c)
                                c.e(-87458813)
                                val hideChanged = c.K(viewModel)
                                var onClick = c.f()
                                if (hideChanged || onClick === Composer.Companion.a) {
                                    onClick = { viewModel.handleEvent(PersonalDetailsEvent.OnHideBottomDialogClick) }
                                    c.E(onClick)
                                }
                                c.I()
                                c.e(-87458630)
                                val backChanged = c.K(viewModel)
                                var onSecondClick1 = c.f()
                                if (backChanged || onSecondClick1 === Composer.Companion.a) {
                                    // The discard button goes back through OnBackClick(true),
                                    // while keep-editing reuses OnHideBottomDialogClick.
                                    onSecondClick1 = { viewModel.handleEvent(PersonalDetailsEvent.OnBackClick(true)) }
                                    c.E(onSecondClick1)
                                }
                                c.I()
                                SimpleAlert(
                                    title,
                                    message,
                                    onFirstClick,
                                    onClick as () -> Unit,
                                    null,
                                    null,
                                    null,
                                    onSecondClick,
                                    null,
                                    onSecondClick1 as () -> Unit,
                                    c,
                                    0,
                                    368
                                )
                                c.I()
                            }
                            else -> {
                                // Any other sheet type leaves the sheet without content.
                                c.e(-87458438)
                                c.I()
                            }
                        }
                    }
                }),
                sheetModifier,
                bottomSheetState,
                false,
                shape,
                0.0f,
                0L,
                0L,
                0L,
                composableLambda(p2, 1346357135, true, { c: Composer, changed: Int ->
                    if (changed and 0xb == 2 && c.t()) {
                        c.y()
                    } else {
                        // The state is read through SnapshotStateKt.b on each run and passed whole
                        // to PersonalDetailsScreenContent. That content reports actions through
                        // the same handleEvent callback as the picker.
                        val uiState: PersonalDetailsState = SnapshotStateKt.b(viewModel.state, c).value
                        c.e(-87458242)
                        val viewModelChanged = c.K(viewModel)
                        var onEvent = c.f()
                        if (viewModelChanged || onEvent === Composer.Companion.a) {
                            val handleEvent: (PersonalDetailsEvent) -> Unit = viewModel::handleEvent
                            onEvent = handleEvent
                            c.E(onEvent)
                        }
                        c.I()
                        PersonalDetailsScreenContent(uiState, onEvent as (PersonalDetailsEvent) -> Unit, null, c, 0, 4)
                    }
                }),
                p2,
                805306886,
                0b111101000
            )
        }
    }
}
