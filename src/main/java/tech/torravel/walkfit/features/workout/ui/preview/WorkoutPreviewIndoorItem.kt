package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.ui.preview.components.IndoorDescriptionItem

/**
 * Lazy list item for the indoor description with the daily goal percent. The padding is 12dp on
 * top and 16dp on each side.
 */
@Composable
internal fun LazyItemScope.WorkoutPreviewIndoorItem(
    percent: Int,
) {
        IndoorDescriptionItem(
            percent = percent,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
        )
}
