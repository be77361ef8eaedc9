/*
 * Models the two award-detail variants a bottom sheet can show, as Parcelable values that can be
 * put into a Bundle.
 */
package tech.torravel.walkfit.features.achievements.ui.details.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import tech.torravel.walkfit.models.awards.AwardType

sealed interface AchievementsBottomSheetType : Parcelable {

    @Parcelize
    data class UnlockedAwardInfo(
        val type: AwardType,
        val source: String,
        val date: LocalDate,
        val showConfetti: Boolean
    ) : AchievementsBottomSheetType

    /**
     * Unlike the unlocked variant, it has no date or confetti flag.
     */
    @Parcelize
    data class LockedAwardInfo(
        val type: AwardType,
        val source: String,
    ) : AchievementsBottomSheetType
}
