/*
 * Builds the list of installed music apps while the view model is constructed and handles taps on
 * them in an MVI loop. Each interactor entry has the app type as its key, and PackageManager
 * resolves its value to an icon and a label. A tap logs an analytics event and then emits effects
 * that open the app and close the sheet.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music

import android.content.pm.PackageManager
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppItem
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsEffect
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsEvent
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsState

/**
 * The app list is computed synchronously in the constructor, so an app installed later shows up
 * only in a new instance, and if no music apps are found the list stays empty.
 */
@Stable
@HiltViewModel
internal class MusicAppsViewModel @Inject constructor(
    getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    packageManager: PackageManager,
    private val analyticsTracker: AnalyticsTracker,
    scheduler: CoroutineDispatcher
) : MviViewModel<MusicAppsState, MusicAppsEvent, MusicAppsEffect>(
    initialState = MusicAppsState(
        items = persistentListOf<MusicAppItem>().mutate { apps ->
            getInstalledMusicAppsInteractor().forEach { entry ->
                apps.add(
                    MusicAppItem(
                        app = entry.key,
                        icon = packageManager.getApplicationIcon(entry.value),
                        name = packageManager.getApplicationLabel(entry.value).toString()
                    )
                )
            }
        }
    ),
    dispatcher = scheduler
) {

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is MusicAppsEvent.ItemClick -> {
                // Logs the tapped app's key under music_app before any effect is sent.
                analyticsTracker.logEvent(
                    "tracker__music_app__click",
                    "music_app" to event
                        .app
                        .key
                )
                // Open is sent before Close, so the launch request is emitted before the sheet is
                // asked to dismiss.
                sendEffect(MusicAppsEffect.OpenApp(event.app.packageName))
                sendEffect(MusicAppsEffect.Close)
            }
        }
    }
}
