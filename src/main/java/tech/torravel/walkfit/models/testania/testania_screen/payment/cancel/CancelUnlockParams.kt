/*
 * Carries the nullable id of a cancelled product as an immutable argument that can be written to a
 * Parcel.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.cancel

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class CancelUnlockParams(
    val cancelledProductId: String?,
) : Parcelable
