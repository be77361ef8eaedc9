/*
 * Builds the screen's list of guides, marking each as downloaded, downloading or not downloaded,
 * and downloads a guide on request while reporting its progress. Events from the screen are routed
 * through handleEvent, which opens a preview, starts a download or records an analytics event. The
 * items job and the downloadStates map are shared by download and populateItems. download adds a
 * URL's progress entry and rebuilds the list, feeds progress into that entry, then removes the
 * entry and rebuilds again. The list's Downloading state reads the live entry, so progress updates
 * without a rebuild.
 */
package tech.torravel.walkfit.ui.settings.guides

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core_android.file.DownloadableFile
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.locale.SupportedLocale
import tech.torravel.walkfit.domain.interactor.guides.DownloadFileInteractor
import tech.torravel.walkfit.domain.interactor.guides.GetGuideFilePathInteractor
import tech.torravel.walkfit.domain.interactor.guides.IsFileCachedInteractor
import tech.torravel.walkfit.domain.providers.FilePathProvider
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiEffect
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiEvent
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiState

/**
 * ViewModel responsibility:
 * - build the guides list with the local download state of each guide
 * - download guides content
 */
@Stable
@HiltViewModel
internal class GuidesViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val isFileCachedInteractor: IsFileCachedInteractor,
    private val getGuideFilePathInteractor: GetGuideFilePathInteractor,
    private val downloadFileInteractor: DownloadFileInteractor,
    private val getUserInteractor: GetUserInteractorImpl,
) : MviViewModel<GuidesUiState, GuidesUiEvent, GuidesUiEffect>(GuidesUiState.Loading) {

    /**
     * Holds the latest list-building coroutine, so a new rebuild can cancel the one still in
     * flight.
     */
    private var itemsJob: Job? = null
    /**
     * Maps each guide URL, with its locale already filled in, to the progress of its active
     * download, from 0 to 1; an entry exists only while its download runs.
     */
    private val downloadStates: MutableMap<String, MutableFloatState> = mutableMapOf()

    init {
        // Requests the first list build as soon as the view model is created.
        sendEvent(GuidesUiEvent.LoadItems)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            GuidesUiEvent.LoadItems -> {
                populateItems(this)
            }

            is GuidesUiEvent.Open -> {
                // Uses the load state carried by the tapped item, which may be stale if the list
                // was rebuilt after it was sent.
                when (event.item.loadState) {
                    GuideItemData.LoadState.Downloaded -> {
                        sendEffect(GuidesUiEffect.OpenPreview(event.item))
                    }

                    GuideItemData.LoadState.NotDownloaded -> {
                        launchTransaction {
                            // The preview effect is sent only if this call performed the download
                            // and it returned without throwing.
                            val isDuplicate = downloadStates.containsKey(event.item.url)
                            // If the download throws, the exception leaves this block and no
                            // preview is sent.
                            download(this@handleEvent, event.item)
                            if (!isDuplicate) sendEffect(GuidesUiEffect.OpenPreview(event.item))
                        }
                    }

                    is GuideItemData.LoadState.Downloading -> {
                        //skip
                    }
                }
            }

            is GuidesUiEvent.Download -> {
                launchTransaction {
                    download(this@handleEvent, event.item)
                }
            }

            GuidesUiEvent.ScreenLoad -> {
                analyticsTracker.trackEventWithParams("guides__screen__load")
            }

            GuidesUiEvent.OnBackClick -> {
                analyticsTracker.trackEventWithParams("guides__back__click")
                sendEffect(GuidesUiEffect.OnBackClick)
            }
        }
    }

    override fun StateTransactionScope.handleError(appError: AppError) {
        sendEffect(GuidesUiEffect.ShowError(appError))
    }

    private suspend fun download(scope: ModificationScope, item: GuideItemData) {
        // Only items the list marked as not downloaded can start a download.
        if (item.loadState != GuideItemData.LoadState.NotDownloaded) return
        // Allows one download per URL at a time; a repeated tap while one is running returns at
        // once.
        if (downloadStates.containsKey(item.url)) return

        val progress = mutableFloatStateOf(0f)
        downloadStates[item.url] = progress
        // Rebuilds the list so this item now shows as Downloading with the new progress entry.
        populateItems(scope)
        try {
            // Progress values arrive as percentages and are scaled, so 45 becomes 0.45; only
            // progress emissions are used.
            downloadFileInteractor.download(item.url, item.filePath)
                .filterIsInstance<DownloadableFile.Progress>()
                .map { it.percent / 100f }
                .collect { progress.floatValue = it }

            analyticsTracker.trackEventWithParams(
                "guides__download__click",
                "status" to true
            )
        } catch (e: Exception) {
            analyticsTracker.trackEventWithParams(
                "guides__download__click",
                "status" to false
            )
            // Rethrows after logging the failed status so the caller still sees the error.
            throw e
        } finally {
            // Runs on success, failure or cancellation, so a failed download never leaves the item
            // stuck in the Downloading state.
            downloadStates.remove(item.url)
            // Rebuilds again: the item becomes Downloaded if its file now exists and can be read,
            // otherwise NotDownloaded.
            populateItems(scope)
        }
    }

    private fun populateItems(scope: ModificationScope) {
        // Cancels the previous build so an older, slower build cannot overwrite a newer list.
        itemsJob?.cancel()
        itemsJob = scope.launch { val coroutineScope = this
            val localeCode = FilePathProvider.getGuideLocaleCode(SupportedLocale.getCurrent())
            val user = getUserInteractor.getUser()
            // If there is no user, the female preview images are shown.
            val isMale = user?.isMale ?: false

            // Checks for cancellation before each guide, so a superseded build stops early.
            val items = GuideType.entries.map { guideType ->
                coroutineScope.ensureActive()

                // A guide's URL is its base URL with the current locale code in place of the
                // placeholder; this URL is also the key into downloadStates.
                val url = guideType.baseUrl.replace("{LOCALE}", localeCode)
                // The local path is built from the locale-specific directory and the base URL, not
                // the locale-filled URL.
                val filePath = FileManager.getFilePath(
                    getGuideFilePathInteractor.filePathProvider.getGuideFilePath(localeCode),
                    guideType.baseUrl
                )
                val file = File(filePath)

                // A readable file on disk takes priority over a running download entry for the
                // same URL.
                val loadState = if (file.exists() && file.canRead()) {
                    GuideItemData.LoadState.Downloaded
                } else if (downloadStates.containsKey(url)) {
                    // Passes the live progress state, so the UI can follow the download without
                    // the list being rebuilt.
                    GuideItemData.LoadState.Downloading(percent = downloadStates.getValue(url))
                } else {
                    GuideItemData.LoadState.NotDownloaded
                }
                GuideItemData(
                    type = guideType,
                    previewRes = when (guideType) {
                        GuideType.FAT_BURN_GUIDE -> if (isMale) {
                            R.drawable.png_guide_male_fat_burn
                        } else {
                            R.drawable.png_guide_female_fat_burn
                        }

                        GuideType.DAILY_MOBILITY_GUIDE -> if (isMale) {
                            R.drawable.png_guide_male_daily_mobility
                        } else {
                            R.drawable.png_guide_female_daily_mobility
                        }

                        GuideType.HEALTHY_SLEEP -> if (isMale) {
                            R.drawable.png_guide_male_healthy_sleep
                        } else {
                            R.drawable.png_guide_female_healthy_sleep
                        }

                        GuideType.WEIGHT_LOSS_NUTRITION -> if (isMale) {
                            R.drawable.png_guide_male_weight_loss_nutrition
                        } else {
                            R.drawable.png_guide_female_weight_loss_nutrition
                        }
                    },
                    titleRes = guideType.titleRes,
                    url = url,
                    filePath = filePath,
                    loadState = loadState
                )
            }
            // Replaces the screen state with the new list only after every guide has been built.
            changeState { GuidesUiState.Data(items.toPersistentList()) }
        }
    }
}
