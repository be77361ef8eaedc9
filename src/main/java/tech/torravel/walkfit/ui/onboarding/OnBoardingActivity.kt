package tech.torravel.walkfit.ui.onboarding

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingNavigationController

/**
 * Runs the onboarding flow that the caller passes in the intent.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Shows only the progress overlay for now: the flow's screens (OnBoardingNavHost with
     * rememberOnBoardingNavigationController) and the sign-up that ends it (SignUpViewModel) join
     * here once the onboarding navigation compiles.
     */
    @Composable
    override fun ScreenContent() {
        ProgressOverlay(Modifier.fillMaxSize())
    }

    companion object {
        private const val KEY_FLOW = "flow"
        private const val KEY_USER = "user"

        /** Opens the flow; [user] is the onboarding user stored before, null for a new one. */
        fun newIntent(context: Context, flow: TestaniaFlow, user: MutableUser?): Intent =
            Intent(context, OnBoardingActivity::class.java)
                .putExtra(KEY_FLOW, flow)
                .putExtra(KEY_USER, user)
    }
}

@Composable
internal fun OnBoardingNavHost(
    controller: OnBoardingNavigationController,
    modifier: Modifier = Modifier,
) {
    // Remembered so the start destination is read once and stays fixed across recompositions.
    // first() throws if the flow has no screens.
    val startDestination = remember {
        controller.flow.data.first().screen.id
    }
    NavHost(
        controller.navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {

    }
}

@Composable
fun ProgressOverlay(modifier: Modifier = Modifier) {
    GreyTheme {
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.primary.copy(alpha = 0.7f),
        ) {
            // Insets padding keeps the spinner centred in the area clear of the status and
            // navigation bars, while the translucent surface still covers the full size.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun TopBar(
    visible: Boolean,
    stepCount: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    // Enter and exit both fade and resize vertically, so content below moves as the bar appears or
    // hides.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        WalkTopAppBar(
            navigationIcon = {
                BackButton()
            },
            backgroundColor = MaterialTheme.colors.primary,
        ) {
            // Keyed on both inputs so the clamp reruns when either changes. With stepCount 10, a
            // currentStep of 12 becomes 9 and -1 becomes 0. A stepCount of 0 makes the range empty
            // and coerceIn throws.
            val currentIndex = remember(currentStep, stepCount) {
                currentStep.coerceIn(0, maximumValue = stepCount - 1)
            }
            // The theme must provide the app's own extra colors
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            SectionLinearProgressIndicator(
                currentIndex = currentIndex,
                sectionCount = stepCount,
                modifier = Modifier
                    .padding(end = 56.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.secondary,
                cornerSize = 4.dp,
                gapSize = 1.dp,
            )
        }
    }
}
