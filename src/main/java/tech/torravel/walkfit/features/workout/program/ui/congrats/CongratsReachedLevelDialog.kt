/*
 * Shows the level-reached congratulation as a bottom sheet dialog whose Compose content is
 * CongratsReachedLevelScreen, and forces the sheet fully expanded once its view exists. The
 * congratsMessage composable renders the centered congratulation text. It requires the surrounding
 * theme to provide WalkExtraTypography and throws otherwise.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@AndroidEntryPoint
internal class CongratsReachedLevelDialog : Hilt_CongratsReachedLevelDialog() {

    @Composable
    override fun ScreenContent() {
        CongratsReachedLevelScreen()
    }

    /**
     * Sets the sheet to fully expanded; when the dialog is not a BottomSheetDialog, the safe casts
     * make this a no-op.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * The top padding is applied before the horizontal padding, so the text sits 16dp below what
 * precedes it, keeps 16dp side margins, and fills the width left inside them.
 */
internal val congratsMessage: @Composable () -> Unit = {
    // The app's extended typography must be provided by the surrounding theme
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Text(
        text = stringResource(
            R.string.workout_program_congrats_message
        ),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = extraTypography.l,
    )
}
