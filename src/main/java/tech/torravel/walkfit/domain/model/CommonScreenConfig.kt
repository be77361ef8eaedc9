/*
 * Parcelable holder, generated by @Parcelize, for one flag: whether notification permission is
 * enabled.
 */
package tech.torravel.walkfit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonScreenConfig(
    val isNotificationPermissionEnabled: Boolean
) : Parcelable
