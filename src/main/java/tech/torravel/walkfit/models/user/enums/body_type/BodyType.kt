/*
 * Root sealed type: every body type carries a string key and is Parcelable.
 */
package tech.torravel.walkfit.models.user.enums.body_type

import android.os.Parcelable

import androidx.compose.runtime.Stable

@Stable
sealed interface BodyType : Parcelable {
    val key: String
}
