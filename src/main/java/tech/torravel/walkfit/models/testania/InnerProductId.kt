/*
 * Wraps a product id string in an inline value class that can be written to a Parcel.
 */
package tech.torravel.walkfit.models.testania

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class InnerProductId(val id: String) : Parcelable {

    companion object {
        fun chooseEnvironmentId(
            prod: String,
            dev: String,
        ): String = prod
    }
}
