package tech.torravel.walkfit.ui.settings.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.TopAppBar

// Top app bar titled with the legal settings caption.
val composableLambda: @Composable () -> Unit = {
    TopAppBar(
        titleText = stringResource(R.string.settings_legal),
    )
}
