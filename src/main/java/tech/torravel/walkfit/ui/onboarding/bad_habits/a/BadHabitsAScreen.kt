/*
 * Shows the bad-habits onboarding step. It renders a checklist of habits taken from the current
 * screen config. The selection lives in SignUpViewModel's user flow, and each tap is forwarded to
 * toggleBadHabit. When Other is checked, a free-text field appears, and the screen scrolls it into
 * view once the keyboard opens. BadHabitsAScreen wires the view model and navigator to the
 * stateless BadHabitsAScreenContent, which only draws the given state and reports clicks, text
 * changes and Continue through callbacks.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits.a

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.utils.Keyboard
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.ContentAlphaMedium
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItemData

/**
 * Collects the user's habits and keeps the Other text in local state. On Continue it sends both to
 * the navigator's tracking call, so the tracked data is whatever was current at the moment of the
 * click.
 */
@Composable
fun BadHabitsAScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // remember runs the activity lookup once per composition slot; the cast throws if the
        // found activity is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
    },
) {
    // Every navigator call below goes through this delegate, including the config lookup and the
    // Continue tracking.
    val navigator = rememberOnBoardingActionDelegate()
    // The cast throws if the current screen config is not a BadHabitsConfig.A_2.
    val screenConfig = navigator.rememberCurrentScreenConfigAs<ScreenConfig.BadHabitsConfig.A_2>()
    // A null badHabits on the user is shown as an empty selection, which leaves Continue disabled.
    val user by model.mutableUserFlow.collectAsState()
    val badHabits = user.badHabits ?: persistentSetOf()
    // Wrapped in state so the onContinue lambda reads the set at click time rather than the one
    // captured at composition.
    val selectedHabits by rememberUpdatedState(badHabits)
    // Holds the Other text only through onOtherChanged; the text field keeps its own copy inside
    // the content composable.
    var other by remember { mutableStateOf("") }
    BadHabitsAScreenContent(
        subtitle = screenConfig.subtitle,
        habits = screenConfig.badHabits.toPersistentSet(), selected = badHabits,
        onHabitClick = {
            model.toggleBadHabit(it)
        },
        onOtherChanged = { other = it },
        onContinue = {
            navigator.trackContinueClick("bad_habits" to selectedHabits.map { it.key }, "other" to other)
            navigator.setOnFlowFinishedListener(null)
        },
        modifier = modifier,
    )
}

/**
 * Stateless body of the screen. It builds display data for each habit, lays out a scrolling list
 * under a Continue button pinned to the bottom, and adds the Other text field with its
 * keyboard-driven scroll.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadHabitsAScreenContent(
    subtitle: ScreenConfig.BadHabitsConfig.A_2.Subtitle,
    habits: PersistentSet<BadHabits>,
    selected: PersistentSet<BadHabits>,
    onHabitClick: (BadHabits) -> Unit,
    onOtherChanged: (String) -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when habits changes. mutableMapOf keeps insertion order, so items appear in the
    // order of habits.
    val habitItems = remember(habits) {
        val map = mutableMapOf<BadHabits, OnBoardingCheckedItemData>()
        habits.forEach { badHabits ->
            val data = when (badHabits) {
                BadHabits.SWEET_TOOTH -> OnBoardingCheckedItemData(
                    R.string.bad_habits_sweet_tooth,
                    R.drawable.ic_sweet_teeth
                )
                BadHabits.SODA -> OnBoardingCheckedItemData(
                    R.string.bad_habits_soda,
                    R.drawable.ic_soda
                )
                BadHabits.FAST_FOOD -> OnBoardingCheckedItemData(
                    R.string.bad_habits_fast_food,
                    R.drawable.ic_fast_food
                )
                BadHabits.SLEEP -> OnBoardingCheckedItemData(
                    R.string.bad_habits_sleep,
                    R.drawable.ic_sleep
                )
                BadHabits.SNACKS -> OnBoardingCheckedItemData(
                    R.string.bad_habits_snacks,
                    R.drawable.ic_snacks
                )
                BadHabits.OVEREATING -> OnBoardingCheckedItemData(
                    R.string.bad_habits_overeating,
                    R.drawable.ic_overeating
                )
                BadHabits.FRUITS_VEGETABLES -> OnBoardingCheckedItemData(
                    R.string.bad_habits_fruits_vegetables,
                    R.drawable.ic_fruits_vegetables
                )
                BadHabits.EXERCISE -> OnBoardingCheckedItemData(
                    R.string.bad_habits_exercise,
                    R.drawable.ic_exercise
                )
                BadHabits.WATER -> OnBoardingCheckedItemData(
                    R.string.bad_habits_water,
                    R.drawable.ic_water
                )
                BadHabits.SALTY_FOOD -> OnBoardingCheckedItemData(
                    R.string.bad_habits_salty_food,
                    R.drawable.ic_salty_food
                )
                BadHabits.SKIP_MEALS -> OnBoardingCheckedItemData(
                    R.string.bad_habits_skip_meals,
                    R.drawable.ic_skip_meals
                )
                BadHabits.ALCOHOL -> OnBoardingCheckedItemData(
                    R.string.bad_habits_alcohol,
                    R.drawable.ic_alcohol
                )
                BadHabits.OTHER -> OnBoardingCheckedItemData(
                    R.string.bad_habits_other,
                    R.drawable.ic_other
                )
                BadHabits.NONE -> OnBoardingCheckedItemData(
                    R.string.bad_habits_none,
                    R.drawable.ic_none
                )
            }
            map[badHabits] = data
        }
        map
    }
    val scrollState = rememberScrollState()
    // The button is drawn over the scrolling column, not below it.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        // The bottom padding of Dimens.Button.height leaves room so the last items can scroll
        // above the overlaid button.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = Dimens.Button.height)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {

            OnBoardingTitle(
                text = stringResource(id = R.string.onboarding_bad_habits_title),
                modifier = Modifier.fillMaxWidth()
            )

            // The extra intro line appears only for the ACTIVE subtitle; any other Subtitle value
            // shows just the title.
            if (subtitle == ScreenConfig.BadHabitsConfig.A_2.Subtitle.ACTIVE) {
                MaterialTheme.typography
                // Throws when the theme supplies extra typography of another type or none of this
                // type.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = stringResource(id = R.string.start_your_habits),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    style = typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Each item gets its own Column so the Other text field stacks directly under its
            // checkbox.
            habitItems.forEach { (habit, habitData) ->
                Column {
                    val isSelected = selected.contains(habit)
                    OnBoardingCheckedItem(
                        item = habitData,
                        onClick = {
                            onHabitClick(habit)
                        },
                        checked = isSelected
                    )
                    // The states remembered in this branch leave composition when Other is
                    // unchecked, so checking it again starts with an empty field and no known
                    // offset.
                    if (habit == BadHabits.OTHER && isSelected) {
                        var text by remember {
                            mutableStateOf("")
                        }
                        // Stays null until the field has been laid out once; the scroll effect
                        // skips scrolling while it is null.
                        var textFieldOffset by remember {
                            mutableStateOf<Offset?>(null)
                        }

                        // Keyboard counts as opened only while the IME is shown and the screen is resumed
                        val lifecycleOwner = LocalLifecycleOwner.current
                        // Starts from the lifecycle's state at first composition; LifecycleEffect
                        // then overwrites it with each event's target state.
                        val lifecycleState = remember { mutableStateOf(lifecycleOwner.lifecycle.currentState) }
                        LifecycleEffect { event ->
                            lifecycleState.value = event.targetState
                        }
                        // Wrapped in state so the derivedStateOf below, remembered only once,
                        // still reads the current IME visibility.
                        val isImeVisible by rememberUpdatedState(WindowInsets.isImeVisible)
                        val keyboard = remember {
                            derivedStateOf {
                                if (isImeVisible && lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
                                    Keyboard.Opened
                                } else {
                                    Keyboard.Closed
                                }
                            }
                        }

                        // The effect enters composition on each switch to Opened and is cancelled
                        // when the keyboard closes, so every opening triggers one scroll.
                        if (keyboard.value.isOpened) {
                            // Scroll the text field into view once the keyboard has appeared
                            LaunchedEffect(Unit) {
                                // Without a recorded position the effect ends and no scroll
                                // happens.
                                val offsetY = textFieldOffset?.y?.toInt() ?: return@LaunchedEffect
                                // Waits 300 ms before reading scrollState.value and scrolling.
                                delay(300)
                                // Scrolls by the field's root y minus the current scroll. For
                                // example, y 900 with scroll 200 moves 700 px; the scroll state
                                // stops at its bounds.
                                scrollState.animateScrollBy(
                                    value = (offsetY - scrollState.value).toFloat(),
                                    animationSpec = SpringSpec()
                                )
                            }
                        }

                        ContentAlphaMedium {
                            Text(text = stringResource(id = R.string.bad_habits_other_hint))
                        }

                        val errorIconColor = MaterialTheme.colors.error
                        MaterialTheme.colors
                        // Throws, like the typography lookup above, when the theme's extra colors
                        // are not WalkExtraColors.
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // Each edit updates the local text and forwards the same string up, so the
                        // parent's copy matches what is shown.
                        OutlinedTextField(
                            value = text,
                            onValueChange = {
                                text = it
                                onOtherChanged(it)
                            },
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .height(112.dp)
                                .fillMaxWidth()
                                .onGloballyPositioned {
                                    // Re-recorded after every layout pass, so it follows the field
                                    // as the column scrolls or resizes.
                                    textFieldOffset = it.positionInRoot()
                                },
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                errorLeadingIconColor = errorIconColor,
                                focusedBorderColor = extraColors.stroke,
                                unfocusedBorderColor = extraColors.stroke,
                                errorBorderColor = extraColors.stroke,
                            ),
                        )
                    } else if (habit == BadHabits.OTHER) {
                        // While Other is listed but unchecked, each composition of this item
                        // reports an empty string, clearing any text stored by the parent.
                        onOtherChanged("")
                    }
                }
            }
        }
        // Enabled only when at least one habit is selected. Its gradient background covers the
        // list content scrolling underneath.
        WalkButton(
            text = stringResource(id = R.string.continue_word),
            onClick = onContinue,
            enabled = selected.isNotEmpty(),
            modifier = Modifier
                .background(WalkGradients.buttonBackground())
                .padding(horizontal = 16.dp)
                .padding(vertical = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Previews every BadHabits constant with nothing selected and the INACTIVE subtitle, so no intro
 * line is shown, the Other field is hidden and Continue is disabled.
 */
@Preview
@Composable
private fun BadHabitsAScreenContentPreview() {
    MaterialTheme {
        BadHabitsAScreenContent(
            subtitle = ScreenConfig.BadHabitsConfig.A_2.Subtitle.INACTIVE,
            habits = BadHabits.values().toPersistentSet(),
            selected = persistentSetOf(),
            onHabitClick = {},
            onOtherChanged = {},
            onContinue = {},
        )
    }
}
