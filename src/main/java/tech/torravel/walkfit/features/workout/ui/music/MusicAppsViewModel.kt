/*
 * Supplies the music-app picker with its list and handles taps on its items. The list of installed
 * music apps is built once, while the constructor runs, and placed in the initial state. Apps
 * installed later are therefore not listed until a new view model is created. A tap is logged to
 * analytics. Then one effect opens the chosen app by package name, and a second effect closes the
 * picker.
 */
package tech.torravel.walkfit.features.workout.ui.music

import android.content.pm.PackageManager
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.plus
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppItem
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsEffect
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsEvent
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsState

@Stable
@HiltViewModel
class MusicAppsViewModel @Inject constructor(
    getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    packageManager: PackageManager,
    private val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<MusicAppsState, MusicAppsEvent, MusicAppsEffect>(
    initialState = MusicAppsState(
        items = buildItems(
            getInstalledMusicAppsInteractor = getInstalledMusicAppsInteractor,
            packageManager = packageManager,
        )
    ),
    dispatcher = dispatcher,
) {
    companion object {
        /**
         * Turns each map entry from the interactor (app key to its value) into an item, with the
         * icon and label read from the package manager. Items keep the map's entry order.
         */
        private fun buildItems(
            getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
            packageManager: PackageManager,
        ): PersistentList<MusicAppItem> {
            return getInstalledMusicAppsInteractor().entries
                .fold(persistentListOf<MusicAppItem>()) { acc, (key, info) ->
                    acc + MusicAppItem(
                        app = key,
                        icon = packageManager.getApplicationIcon(info),
                        name = packageManager.getApplicationLabel(info).toString(),
                    )
                }
        }
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is MusicAppsEvent.ItemClick -> {
                // The tap is logged under the app's key, but the OpenApp effect is given the
                // package name instead.
                analyticsTracker.trackEventWithParams("tracker__music_app__click", "music_app" to event.app.key)
                sendEffect(MusicAppsEffect.OpenApp(event.app.packageName))
                sendEffect(MusicAppsEffect.Close)
            }
        }
    }
}
