package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@SystemModePreviews
private class SettingTogglePreview : BasePreviewParameter<Nothing> {
    @Composable
    override fun Content(parameter: Nothing?) {
        // Written back in onCheckedChange so the switch flips interactively; starting at true
        // shows the checked look.
        var state by remember { mutableStateOf(true) }

        WalkFitThemeWrapper {
            SettingToggle(
                title = "Test title",
                description = "Test description",
                checked = state,
                onCheckedChange = { state = it },
            )
        }
    }
}
