/*
 * Creates GuidePreviewViewModel through its Hilt assisted factory, using the hosting activity's
 * "file_path" intent extra and the SavedStateHandle that the saved-state machinery supplies.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tech.torravel.walkfit.core.extensions.requireNotNullValue

class ActivityViewModelFactory(
    private val activity: GuidePreviewActivity,
) : AbstractSavedStateViewModelFactory() {

    /**
     * The cast is unchecked because the assisted factory returns GuidePreviewViewModel whatever
     * modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return activity.viewModelFactory.create(
            activity.intent.getStringExtra("file_path").requireNotNullValue(),
            handle
        ) as T
    }
}
