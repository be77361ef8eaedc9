/*
 * Design-time preview of SettingDropDown over three placeholder strings, keeping the selection in
 * local state that onItemSelect replaces.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentSetOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Preview
@Composable
private fun SettingDropDownPreview() {
        // Starts on the middle item, which is a member of the items set.
        var selected by remember { mutableStateOf("test_2") }

        AppTheme {
            SettingDropDown(
                items = persistentSetOf("test_1", "test_2", "test_3"),
                selected = selected,
                getTitle = remember { { item -> item } },
                onItemSelect = { selected = it },
            )
        }
    }
