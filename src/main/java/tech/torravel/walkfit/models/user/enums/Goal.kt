/*
 * Lists user goals as parcelable enum constants, each keyed by a lowercase string. The nested
 * object lets sets of goals be parceled, and the companion holds a fixed subset for selection.
 */
package tech.torravel.walkfit.models.user.enums

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.serialization.parceler.BasePersistentSetParceler

@Parcelize
enum class Goal(override val key: String) : EnumWithKey, Parcelable {
    RELIEVE_STRESS("relieve_stress"),
    IMPROVE_HEART("improve_heart"),
    GET_OUTDOORS("get_outdoors"),
    LOSE_WEIGHT("lose_weight"),
    GET_TONED("get_toned"),
    DANCING("dancing"),
    INDOOR_WALKING("indoor_walking"),
    TREADMILL("treadmill"),
    STEP_AEROBICS("step_aerobics");

    /**
     * Reuses BasePersistentSetParceler with Goal's class so that sets of goals can be written to
     * and read from a Parcel.
     */
    object PersistentSetParceler : BasePersistentSetParceler<Goal>(Goal::class)

    /**
     * goalSelection holds only the first five constants, so the goals from DANCING onward never
     * appear in it.
     */
    companion object {
        /** The goals offered on the personal goals screen, in display order. */
        val goalSelection: List<Goal> = listOf(RELIEVE_STRESS, IMPROVE_HEART, GET_OUTDOORS, LOSE_WEIGHT, GET_TONED)
    }
}
