/*
 * Design-time preview of SettingToggle with a literal title and description, its checked value
 * held in local state.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Preview
@Composable
private fun SettingTogglePreview() {
        // Starts checked; onCheckedChange writes each new value here so the preview recomposes
        // with it.
        var state by remember { mutableStateOf(true) }

        AppTheme {
            SettingToggle(
                title = "Test title",
                description = "Test description",
                checked = state,
                onCheckedChange = { state = it },
            )
        }
    }
