/*
 * Immutable description of one guide list entry: its type, preview image, title, remote URL, local
 * file path and download state.
 */
package tech.torravel.walkfit.ui.settings.guides

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

@Immutable
data class GuideItemData(
    val type: GuideType,
    @DrawableRes val previewRes: Int,
    @StringRes val titleRes: Int,
    val url: String,
    val filePath: String,
    val loadState: LoadState,
) {
    /**
     * A guide is not downloaded, downloading with observable progress, or downloaded. Only
     * Downloading carries any data.
     */
    @Stable
    sealed class LoadState {
        @Immutable
        object NotDownloaded : LoadState()

        /**
         * Progress is a State so updates recompose readers without replacing the item.
         */
        @Immutable
        class Downloading(val percent: State<Float>) : LoadState()

        @Immutable
        object Downloaded : LoadState()
    }
}
