/*
 * Holds Parcelable screen arguments that pair a mode, Default or Welcome, with an optional step
 * goal. Equality, hashing and toString are written by hand over both fields, matching what a data
 * class would generate.
 */
package tech.torravel.walkfit.features.settings.personal_details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PersonalDetailsParams(
    val type: Type,
    val stepGoal: Int?,
) : Parcelable {
    enum class Type {
        Default, Welcome;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalDetailsParams) return false

        if (type != other.type) return false
        if (stepGoal != other.stepGoal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null step goal hashes as 0, and that value is mixed into the type's hash with the
        // usual multiplier of 31.
        result = 31 * result + (stepGoal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalDetailsParams(type=$type, stepGoal=$stepGoal)"
    }
}
