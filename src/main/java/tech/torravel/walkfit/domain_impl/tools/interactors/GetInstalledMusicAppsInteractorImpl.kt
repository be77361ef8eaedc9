/*
 * Maps each known music app to its installed application info, skipping apps that are not on the
 * device. It runs a synchronous package lookup for every entry of `MusicApp` on each call, so
 * results always reflect the current install state.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import android.content.pm.ApplicationInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap

import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.walkfit.domain.tools.interactors.GetInstalledMusicAppsInteractor
import tech.torravel.walkfit.models.other.MusicApp

@Bound
class GetInstalledMusicAppsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : GetInstalledMusicAppsInteractor {

    /**
     * If no listed app is installed, this returns an empty map. Enum keys are distinct, so `toMap`
     * never overwrites an entry.
     */
    override operator fun invoke(): PersistentMap<MusicApp, ApplicationInfo> {
        // Only apps that are installed on the device end up in the map, in entry order
        return MusicApp.entries.mapNotNull { app ->
            PackageUtils.getApplicationInfo(context, app.packageName)?.let { info -> app to info }
        }.toMap().toPersistentMap()
    }
}
