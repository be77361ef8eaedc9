/*
 * Holds the guide file built from an assisted path and a full-screen flag kept in
 * SavedStateHandle. It saves the last seen page through an interactor. The activity calls the
 * exposed get interactor directly to read the page back, using the same folder and file-name keys.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain.interactor.guides.GetGuideLastSeenPageInteractor
import tech.torravel.walkfit.domain.interactor.guides.SetGuideLastSeenPageInteractor

class GuidePreviewViewModel @AssistedInject constructor(
    @Assisted("file_path") filePath: String,
    @Assisted val savedStateHandle: SavedStateHandle,
    val setLastSeenPageInteractor: SetGuideLastSeenPageInteractor,
    val getLastSeenPageInteractor: GetGuideLastSeenPageInteractor
) : BaseViewModel() {
    val file = File(filePath)
    /**
     * For example, "/data/guides/en/walk.pdf" gives fileName "walk" and folderName "en", and a
     * path with no parent gives folderName "".
     */
    val fileName = file.nameWithoutExtension
    val folderName = file.parentFile?.name ?: ""

    /**
     * Defaults to false and survives recreation and process death. The flow is read-only, so
     * changes go through savedStateHandle["full_screen_mode"].
     */
    val fullScreenMode = savedStateHandle.getStateFlow("full_screen_mode", false)

    fun setLastSeenPage(page: Int) {
        // Each page change starts its own coroutine, which is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            setLastSeenPageInteractor(
                SetGuideLastSeenPageInteractor.Params(
                    locale = folderName,
                    fileName = fileName,
                    page = page
                )
            )
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted(value = "file_path") filePath: String,
            @Assisted savedStateHandle: SavedStateHandle
        ): GuidePreviewViewModel
    }
}
