/*
 * Deletes three fixed subfolders of the app cache directory on the IO dispatcher, reporting each
 * folder's size to analytics just before removing it. Each folder runs in its own try block, so a
 * failure in one is logged and the remaining folders are still cleared.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.sizeOf
import tech.torravel.walkfit.domain.workout.interactors.workout.ClearOutdatedCachedMediaFilesInteractor

@Bound
class ClearOutdatedCachedMediaFilesInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val analyticsTracker: AppAnalyticsTracker,
) : ClearOutdatedCachedMediaFilesInteractor {

    /**
     * Folders are cleared one after another in this order, all within the same IO context.
     */
    override suspend fun clearOutdatedCachedMediaFiles() = withContext(Dispatchers.IO) {
        clearFolder("workouts")
        clearFolder("cast")
        clearFolder("temp")
    }

    fun clearFolder(folderName: String) {
        try {
            val folder = context.cacheDir.resolve(folderName)
            folder.takeIf { it.exists() }?.let {
                // Size is measured first because nothing is left to measure once the folder is
                // deleted.
                trackFolderSize(it)
                // deleteRecursively reports partial failure through its Boolean result rather than
                // throwing, so only thrown errors reach the logger below.
                it.deleteRecursively()
            }
        } catch (error: Exception) {
            GlobalExceptionLogger.log(
                ClearOutdatedCachedMediaFilesException("Failed to clear outdated folder: $folderName", error)
            )
        }
    }

    @Suppress("MagicNumber")
    fun trackFolderSize(folder: File) {
        // runCatching swallows any analytics or sizing error, so tracking cannot stop the deletion
        // that follows.
        runCatching {
            val folderName = folder.name
            // Divides sizeOf's result by 1024 * 1024 and passes 2 to roundToDecimals, e.g.
            // 1,572,864 gives 1.5.
            val sizeInMb = roundToDecimals(2, folder.sizeOf() / (1024.0 * 1024))
            analyticsTracker.trackEventWithParams(
                "clear_media_cache",
                "folder" to folderName, "size_mb" to sizeInMb,
            )
        }
    }
}
