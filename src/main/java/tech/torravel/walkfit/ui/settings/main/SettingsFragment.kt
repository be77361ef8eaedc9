/*
 * Hosts the settings screen in a Hilt-enabled fragment whose Compose content is entirely
 * SettingsScreen, and defines the shared title composable for that screen. The title resolves
 * WalkExtraTypography from LocalExtraTypography, so it only works inside a theme that provides
 * that exact type.
 */
package tech.torravel.walkfit.ui.settings.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Hilt requires the hosting activity to be an entry point too before it injects here.
 */
@AndroidEntryPoint
class SettingsFragment : BaseScreenFragment() {

    @Composable
    override fun ScreenContent() = SettingsScreen()
}

/**
 * Kept as a composable lambda value. If no extra typography is provided, or one of another type
 * is, the safe cast yields null and error() throws IllegalStateException during composition.
 */
internal val settingsTitle: @Composable () -> Unit = {
    // The theme typography is read before the extra typography is resolved
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.settings_title),
        style = extraTypography.screenTitle,
        modifier = Modifier
            .statusBarsPadding()
            .padding(
                horizontal = 16.dp, vertical = 8.dp
            )
            .fillMaxWidth()
    )
}
