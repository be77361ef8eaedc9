/*
 * Shows a bottom sheet explaining daily goals: a title, a scrolling list of explanatory lines and
 * an OK button that dismisses it. The fragment forces the sheet fully expanded and hosts
 * DailyGoalsInfoScreen, whose dismiss callback pops the navigation back stack.
 * DailyGoalsInfoScreen takes its list from DailyGoalsInfoViewModel.goals and wraps it in a surface
 * with top-only rounded corners. DailyGoalsInfoScreenContent lays out the list and overlays the
 * button at the bottom, and HelpfulText renders each entry, highlighting the optional bold part in
 * the primary color.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@AndroidEntryPoint
class DailyGoalsInfoBottomSheet : Hilt_DailyGoalsInfoBottomSheet() {

    /**
     * If dialog is null or is not a BottomSheetDialog, the cast yields null and the sheet keeps
     * its default state; otherwise it opens fully expanded instead of partly collapsed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)
            ?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun Content() {
        // The controller is read from state.value only when dismiss fires, so the click uses
        // whatever controller the state holds at that moment.
        val state = rememberNavControllerState()

        // Closing pops this sheet off the back stack.
        DailyGoalsInfoScreen(
            onDismiss = { state.value.popBackStack() },
        )
    }
}

@Composable
fun DailyGoalsInfoScreen(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DailyGoalsInfoViewModel = hiltViewModel(),
) {
    val view = LocalView.current
    // Bridges Compose scrolling to the View nested-scroll system, so scrolling the list and
    // dragging the BottomSheetBehavior sheet cooperate instead of competing for the gesture.
    val nestedScrollConnection = rememberNestedScrollInteropConnection(view)

    WhiteThemeSurface(
        modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection),
        {
            // Only the top corners are rounded for the bottom sheet
            MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize,
            )
        }
    ) {
        // Recomposes the content whenever the view model publishes a new list.
        val list by viewModel.goals.collectAsState()
        DailyGoalsInfoScreenContent(
            list = list,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun DailyGoalsInfoScreenContent(
    list: PersistentList<DailyGoalInfoData>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children, so the button is drawn over the bottom of the column instead of
    // below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Throws IllegalStateException during composition when the surrounding theme provides
            // no WalkExtraTypography; HelpfulText makes the same check.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = stringResource(id = R.string.info_sheet_title),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp)
                    .fillMaxWidth(),
                style = extraTypography.titleMedium,
            )
            LazyColumn(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                // Bottom padding leaves room for the button drawn over the list
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = Dimens.Button.minWidth
                )
            ) {
                // Items are given no key, so they are identified by position.
                items(list) { item ->
                    HelpfulText(item)
                }
            }
        }

        // The gradient background fills the padded area behind the button, covering list items
        // that scroll beneath it.
        InnerWalkButton(
            text = stringResource(id = R.string.info_sheet_button_ok),
            modifier = Modifier
                .background(brush = WalkGradients.scrimGradient())
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            onClick = onDismiss
        )
    }
}

@Composable
fun HelpfulText(
    data: DailyGoalInfoData,
    modifier: Modifier = Modifier,
) {
    // The primary color is read outside remember because theme lookups need a composable context,
    // and the builder below captures it.
    val boldColor = MaterialTheme.colors.primary
    val fullText = stringResource(id = data.fullTextRes)
    val boldedText = data.boldedTextRes?.let { stringResource(id = it) }
    // The annotated string is rebuilt only when one of the two resolved texts changes, not on
    // every recomposition.
    val textToDisplay = remember(key1 = fullText, key2 = boldedText) {
        buildAnnotatedString {
            append(fullText)

            // A null, empty or blank bold text leaves the whole line in the default style.
            if (!boldedText.isNullOrBlank()) {
                styleSubstring(
                    fullText,
                    boldedText,
                    SpanStyle(
                        color = boldColor,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
        }
    }
    MediumContentAlphaProvider {
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = textToDisplay,
            style = extraTypography.bodyLarge,
            modifier = modifier
        )
    }
}
