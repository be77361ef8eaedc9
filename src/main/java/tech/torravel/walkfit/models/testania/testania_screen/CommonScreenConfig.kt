/*
 * Parcelable holder carrying a single flag for whether notification permission is enabled.
 */
package tech.torravel.walkfit.models.testania.testania_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonScreenConfig(val isNotificationPermissionEnabled: Boolean) : Parcelable
