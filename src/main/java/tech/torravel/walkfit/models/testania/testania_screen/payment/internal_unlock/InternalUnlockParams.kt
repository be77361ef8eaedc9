/*
 * Parcelable argument carrying the unlock trigger to the internal unlock screen; FreemiumNavigator
 * bundles it under the shared "params" key.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger

@Immutable
@Parcelize
data class InternalUnlockParams(
    val trigger: FreemiumUnlockTrigger,
) : Parcelable
