/*
 * Synchronously returns an immutable PersistentMap that pairs MusicApp keys with Android
 * ApplicationInfo values.
 */
package tech.torravel.walkfit.domain.tools.interactors

import android.content.pm.ApplicationInfo
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.walkfit.models.other.MusicApp

interface GetInstalledMusicAppsInteractor {
    operator fun invoke(): PersistentMap<MusicApp, ApplicationInfo>
}
