/*
 * Shows an onboarding age step with a title, the current age, an attention notice and a scroll
 * picker of ages 16 to 100, plus a continue button below the scrolling area. ObAgeDScreen reads
 * the user from a SignUpViewModel scoped to the hosting activity, takes its age and passes it to
 * ObAgeDContent along with model::setAge. ObAgeDContent holds only scroll and picker state. Picker
 * selections go to setAge, while the displayed age and the button's enabled state both come from
 * the collected user. Continue only clears the onboarding delegate's flow-finished listener.
 */
package tech.torravel.walkfit.ui.onboarding.age.d

import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
internal fun ObAgeDScreen(
    modifier: Modifier = Modifier,
    // Shared with the whole sign up flow, so scoped to the hosting activity
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // The `as` cast throws if the context does not resolve to a ComponentActivity. With no
        // remember key, the lookup runs once per composition.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Passing the activity as the owner means every screen in the flow that does the same gets
        // this one instance.
        viewModel<SignUpViewModel>(viewModelStoreOwner = activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // collectAsState recomposes this screen on every user emission.
    val user by model.mutableUserFlow.collectAsState()
    // The age is recomputed only when the user value changes by equality, so it may be null until
    // an age has been stored.
    val age = remember(user) { user.age }

    ObAgeDContent(
        age = age,
        onAgeSelect = model::setAge,
        onContinue = { delegate.setOnFlowFinishedListener(null) },
        modifier = modifier
            .systemBarsPadding()
            .fillMaxSize(),
    )
}

@Composable
internal fun ObAgeDContent(
    age: Int?,
    onAgeSelect: (Int) -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both casts fail fast with IllegalStateException when the theme provides extra typography or
    // colors that are not the Walk variants.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    val colorScheme = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    // Both callbacks are wrapped, and every call site below invokes them through `.value`.
    val safeAgeSelect = rememberActionState(onAgeSelect)
    val safeOnContinue = rememberLambdaState(onContinue)

    Column(
        modifier = modifier,
    ) {
        // Scrollable content above the continue button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // Title
            OnBoardingTitle(
                text = stringResource(R.string.optionList_age_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                maxLines = 2,
                style = typography.titleLarge,
            )
            // Age
            Text(
                text = age?.toString() ?: "50",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.displayMedium,
            )

            Spacer(modifier = Modifier.weight(1f))
            // Attention notice
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = colorScheme.border,
                        shape = MaterialTheme.shapes.medium,
                    ),
            ) {
                // Color.Unspecified keeps the drawable's own colors. The icon has no content
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.swan_scure_ic_warning_circle_24_solid),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = Color.Unspecified,
                )
                // The 124dp cap gives both auto-sized texts a bounded height to fit into, and 8sp
                // is the smallest size passed to them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .heightIn(max = 124.dp),
                ) {
                    AutoSizeTextString(
                        text = stringResource(R.string.optionList_age_attentionBaffTitle),
                        minTextSize = 8.sp,
                        style = typography.subtitleMedium,
                        modifier = Modifier
                            .padding(top = 12.dp, end = 16.dp)
                            .fillMaxWidth(),
                    )
                    AutoSizeTextString(
                        text = stringResource(R.string.optionList_age_attentionBaffDescription),
                        minTextSize = 8.sp,
                        style = typography.captionLarge,
                        modifier = Modifier
                            .padding(top = 2.dp, end = 16.dp, bottom = 14.dp)
                            .fillMaxWidth(),
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // Age picker
            val selectAgeAction = rememberActionState<Int> { safeAgeSelect.value(this) }
            // The list holds 85 entries: index 0 is 16 and index 84 is 100, so both ends are
            // included.
            val possibleAgeStates = remember { List(100 - 16 + 1) { it + 16 } }
            // Because it is remembered without a key, the starting value is fixed at first
            // composition, and later changes to age do not move the picker.
            val initialAge = remember { age ?: 50 }
            // Three rows are visible, with the selected value presumably in the middle.
            val ageState = rememberValuePickerState(
                values = possibleAgeStates,
                initialValue = initialAge,
                visibleItemsCount = 3,
            )
            // The default age is only reported once the user has picked one or moved the picker
            SideKeyEffect(ageState.selectedValue) {
                // A null selection is ignored, so nothing is reported.
                val selectedAge = ageState.selectedValue ?: return@SideKeyEffect
                // Example: with age null and the picker on 50, nothing is sent. Scrolling to 51
                // sends 51. Once age is non-null, every selection is sent, including a return to
                // 50.
                if (age != null || selectedAge != initialAge) {
                    selectAgeAction.value(selectedAge)
                }
            }

            // aspectRatio(1.5f) ties the height to the width, so a 360dp-wide picker is 240dp
            // tall.
            ValuePicker(
                state = ageState,
                textStyle = typography.titleMedium,
                textColor = mediumContentColor(),
                dividerColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                contentPadding = PaddingValues(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f),
            )
        }

        // The button sits outside the scrolling column, so it stays visible. It remains disabled
        // until an age is stored, which means a user who never moves the picker cannot continue on
        // the default 50.
        WalkButton(
            text = stringResource(R.string.common_continue),
            onClick = { safeOnContinue.value() },
            enabled = age != null,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
        )
    }
}
