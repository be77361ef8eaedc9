/*
 * Lazy list item that shows the treadmill selector for the current treadmill type.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.ui.preview.components.TreadmillSelector
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

@Composable
internal fun LazyItemScope.WorkoutPreviewTreadmillItem(
    treadmillData: WorkoutTreadmillData,
    onTreadmillSelected: (WorkoutTreadmillData.Type) -> Unit,
) {
    // The selector shows treadmillData.type and reports a new choice through onTreadmillSelected.
    // This item keeps no selection of its own, so the caller must supply updated data. The padding
    // of 8dp per side and 14dp on top is applied before fillMaxWidth, so the selector fills the
    // width left inside that padding.
    TreadmillSelector(
        selectedType = treadmillData.type,
        onTreadmillChangedListener = onTreadmillSelected,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(top = 14.dp)
            .fillMaxWidth(1f)
    )
}
