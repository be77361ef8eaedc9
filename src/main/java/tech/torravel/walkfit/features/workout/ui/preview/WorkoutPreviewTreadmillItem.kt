package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.ui.preview.components.TreadmillSelector
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillType

/**
 * Lazy list item for the treadmill picker. The shown selection is always treadmillData.type, and a
 * pick only calls onTreadmillSelected, so the highlight changes when new data is passed in. The
 * padding is 8dp on each side and 14dp on top, at full width.
 */
private class WorkoutPreviewTreadmillItem(
    private val treadmillData: WorkoutTreadmillData,
    private val onTreadmillSelected: (WorkoutTreadmillType) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, ) {
        TreadmillSelector(
            selectedTreadmillType = treadmillData.type,
            onTreadmillSelected = onTreadmillSelected,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 14.dp)
                .fillMaxWidth(1f)
        )
    }
}
