/*
 * Describes which award info screen to open: one unlocked award, one locked award or several
 * unlocked awards. It is Serializable, so it can be stored or passed as one value.
 */
package tech.torravel.walkfit.features.achievements.ui.info.model

import java.io.Serializable
import java.time.LocalDate
import tech.torravel.walkfit.models.awards.AwardType

sealed interface AwardInfoScreenType : Serializable {
    /**
     * Null only for UnlockedMultipleAwards, which holds a list of types and no single one.
     */
    val awardType: AwardType?

    data class UnlockedAward(
        override val awardType: AwardType,
        val achievedAt: LocalDate,
        val showConfetti: Boolean,
    ) : AwardInfoScreenType

    data class LockedAward(override val awardType: AwardType) : AwardInfoScreenType

    data class UnlockedMultipleAwards(val awardTypes: List<AwardType>) : AwardInfoScreenType {
        override val awardType: AwardType?
            get() = null
    }
}
