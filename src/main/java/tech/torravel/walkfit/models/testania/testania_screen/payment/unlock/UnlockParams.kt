/*
 * Wraps one UnlockMode as an immutable argument that can be written to a Parcel.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.unlock

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class UnlockParams(
    val mode: UnlockMode,
) : Parcelable
