/*
 * Supplies treadmill selector content for a lazy-list item, marking the stored treadmill type as
 * selected and handing the user's choice to the stored callback.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.preview.components.TreadmillSelector
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

class WorkoutPreviewTreadmillItem(
    private val treadmillData: WorkoutTreadmillData,
    private val onTreadmillSelect: (WorkoutTreadmillData.Type) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Selection is read only from treadmillData; nothing here updates it when the user picks a
        // type. Padding precedes fillMaxWidth, so the selector fills the width left inside it.
        TreadmillSelector(
            selectedType = treadmillData.type,
            onTreadmillSelect = onTreadmillSelect,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 14.dp)
                .fillMaxWidth(),
        )
    }
}
