/*
 * Carries the launch options for personal details, parcelable so they can travel in fragment
 * arguments.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PersonalDetailsParams(
    val type: Type,
    val stepGoal: Int?,
) : Parcelable {
    enum class Type { Default, Welcome }
}
