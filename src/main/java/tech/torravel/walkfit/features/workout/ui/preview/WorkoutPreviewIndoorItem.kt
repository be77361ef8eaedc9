package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.ui.preview.components.IndoorDescriptionItem

/**
 * Lazy list item for the indoor description. A null resource id is passed on unchanged. The
 * padding is 12dp on top and 16dp on each side.
 */
private class WorkoutPreviewIndoorItem(
    private val descriptionResId: Int?,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        IndoorDescriptionItem(
            descriptionResId = descriptionResId,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
        )
    }
}
