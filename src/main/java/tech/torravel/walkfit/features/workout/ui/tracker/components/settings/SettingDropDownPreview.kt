package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentSetOf

@SystemModePreviews
private class SettingDropDownPreview : BasePreviewParameter<Nothing> {
    @Composable
    override fun Content(parameter: Nothing?) {
        // The initial value must be one of items; test_2 matches the second entry.
        var selected by remember { mutableStateOf("test_2") }

        WalkFitThemeWrapper {
            // itemText is remembered so the same lambda instance is passed on each recomposition;
            // labels are the raw strings.
            SettingDropDown(
                items = persistentSetOf("test_1", "test_2", "test_3"),
                selected = selected,
                itemText = remember { { item -> item } },
                onSelect = { selected = it },
            )
        }
    }
}
