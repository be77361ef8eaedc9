/*
 * A Hilt-injected bottom sheet that shows the personal plan info screen and, on close, follows the
 * action to the welcome destination.
 */
package tech.torravel.walkfit.ui.personal_plan.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@AndroidEntryPoint
class PersonalPlanInfoBottomSheet : Hilt_PersonalPlanInfoBottomSheet() {

    @Composable
    override fun ScreenContent() {
        val navControllerState = rememberNavControllerState()

        // Keyed on the state holder, so the callback is rebuilt only if it changes; reading value
        // at click time picks up the current controller.
        val onClose = remember(navControllerState) {
            { navControllerState.value.navigateSafe(R.id.action_personal_plan_intro_to_welcome) }
        }

        PersonalPlanInfoScreen(onClose)
    }
}

/*
 * Builds a bottom sheet that introduces the personal plan, with a title, a description, an image
 * and a button. PersonalPlanInfoScreen connects the Hilt view model to
 * PersonalPlanInfoScreenContent, which only lays out the content. The view model supplies the user
 * name as a flow and the analytics manager. A load event is logged when the screen appears, and a
 * click event is logged before the caller's onClick runs.
 */
@Composable
fun PersonalPlanInfoScreen(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: PersonalPlanIntroViewModel = hiltViewModel()
) {
    // Only the top corners keep the medium shape's rounding, which fits a sheet anchored to the
    // bottom edge.
    ThemedSurface(
        modifier = modifier,
        shape = { MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize) }
    ) {
        // The key is Unit, so it never changes between recompositions.
        SideKeyEffect(Unit) {
            model.analyticsManager.logEvent("main__intro_personal_plan_screen__load")
        }

        // collectAsState recomposes the content whenever userFlow emits a new name.
        PersonalPlanInfoScreenContent(
            name = model.userFlow.collectAsState().value,
            onClick = remember(model, onClick) {
                {
                    model.analyticsManager.logEvent("main__intro_personal_plan_button__click")
                    onClick()
                }
            }
        )
    }
}

@Composable
fun PersonalPlanInfoScreenContent(
    name: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // A null, empty or whitespace-only name all pick the generic title, and any other name is
        // inserted into the title template.
        val title = if (!name.isNullOrBlank()) {
            stringResource(R.string.personal_plan_info_title_with_name, name)
        } else {
            stringResource(R.string.personal_plan_info_title_without_name)
        }

        MaterialTheme.typography
        // The app's extra typography must be provided by the surrounding theme
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography.headline5
        )

        // AppContentAlpha shows the description with a reduced emphasis under the title.
        AppContentAlpha {
            Text(
                text = stringResource(R.string.personal_plan_info_description),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_new_feature_history),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth()
        )

        WalkButton(
            text = stringResource(R.string.personal_plan_info_see_plan),
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun PersonalPlanInfoScreenContentPreview() {
    WhiteTheme {
        // A null name previews the generic title.
        PersonalPlanInfoScreenContent(name = null, onClick = {})
    }
}
