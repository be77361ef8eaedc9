/*
 * Renders the screen shown once a personal plan is complete, inside a Hilt fragment whose
 * ScreenContent draws PersonalPlanCompleteScreen. That stateful composable connects
 * PersonalPlanCompletedViewModel to the stateless PersonalPlanCompleteScreenContent. It passes
 * startNewPlan as the button action and feeds the model's isLoading flow to both the button and
 * the two back paths. It also navigates to the motivation destination each time
 * completionEventsFlow emits. Every typography lookup needs the surrounding theme to supply a
 * WalkExtraTypography and throws IllegalStateException otherwise.
 */
package tech.torravel.walkfit.ui.personal_plan.complete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavHolder
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

/**
 * Hilt entry point whose generated Hilt_ base class performs injection; ScreenContent only
 * delegates, and the view model comes from hiltViewModel inside the composable.
 */
@AndroidEntryPoint
class PersonalPlanCompletedFragment : Hilt_PersonalPlanCompletedFragment() {
    @Composable
    override fun ScreenContent() {
        PersonalPlanCompleteScreen()
    }
}

/**
 * Composable lambda showing one centered message in the extended bodyLarge style; if the theme
 * supplies any other typography type, the cast yields null and composition fails with
 * IllegalStateException.
 */
internal val completedScreenContent: @Composable () -> Unit = {
    MaterialTheme.typography
    // The app's extended typography must be provided by the surrounding theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.personal_plan_complete_text),
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.bodyLarge
    )
}

/**
 * The model defaults to hiltViewModel(), scoped to the nearest ViewModelStoreOwner, so callers can
 * pass their own instance instead.
 */
@Composable
fun PersonalPlanCompleteScreen(
    modifier: Modifier = Modifier,
    model: PersonalPlanCompletedViewModel = hiltViewModel(),
) {
    // skipWelcomeScreen is handed to SideKeyEffect with the constant key Unit instead of being
    // called directly during composition.
    SideKeyEffect(Unit) {
        model.skipWelcomeScreen()
    }
    val navController by rememberNavHolder()

    // The Unit key starts collection once when the screen enters composition and cancels it when
    // it leaves; each emission makes one navigation attempt, so two events mean two attempts.
    LaunchedEffect(Unit) {
        model.completionEventsFlow.collect {
            navController.navigateIfExists(R.id.motivationFragment)
        }
    }

    // Kept as State rather than unwrapped, so the back lambdas read isLoading.value at the moment
    // of the press and see the latest flag.
    val isLoading = model.isLoading.collectAsState()
    // System back and the on-screen back button share one guard: while loading, the press is
    // consumed and nothing happens, so the screen cannot be left mid-request.
    BackHandler {
        if (!isLoading.value) navController.popBackStack()
    }

    PersonalPlanCompleteScreenContent(
        onStartNewPlanClick = model::startNewPlan,
        isLoading = isLoading.value,
        onBackClick = {
            if (!isLoading.value) navController.popBackStack()
        },
        modifier = modifier,
    )
}

/**
 * Holds no state beyond its scroll position; all behavior arrives as parameters, so it can be
 * drawn with fixed values, for example isLoading = true to show the loading button.
 */
@Composable
fun PersonalPlanCompleteScreenContent(
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onStartNewPlanClick: () -> Unit,
    modifier: Modifier,
) {
    GreyThemeSurface(modifier = modifier) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Aligned to End, overriding the column's centered horizontal alignment for this child
            // only.
            WalkIconButtonResource(
                onClick = onBackClick,
                iconRes = R.drawable.ic_back,
                modifier = Modifier.align(Alignment.End),
            )
            // Color.Unspecified keeps the drawable's own colors untinted, and the null description
            // marks the image as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.img_graph),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // A safe cast plus throw turns a wrongly configured theme into an immediate
            // IllegalStateException instead of a silent fallback style.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.personal_plan_completed_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 48.dp, end = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.titleMedium,
            )
            MediumContentAlphaProvider {
                // Read again inside MediumContentAlphaProvider under the same contract, so a
                // missing WalkExtraTypography fails here in the same way.
                val contentTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = stringResource(R.string.personal_plan_completed_content),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = contentTypography.body,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // Wraps a full-width WalkButton with 16dp side padding and 24dp top and bottom
            // padding, and ProgressButton receives the loading flag passed down from the screen.
            ProgressButton(
                isLoading = isLoading,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    )
                    .fillMaxWidth(),
                content = {
                    WalkButton(
                        text = stringResource(R.string.personal_plan_completed_button),
                        onClick = onStartNewPlanClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}
