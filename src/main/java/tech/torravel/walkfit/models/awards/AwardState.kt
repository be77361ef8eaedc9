/*
 * Models each award's display state as inactive, partly progressed or activated with its Award
 * record, all exposing a common type. The companion builds a fixed list of states for the streak
 * awards.
 */
package tech.torravel.walkfit.models.awards

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalDate

@Immutable
sealed interface AwardState {
    val type: AwardType

    @Immutable
    data class Inactive(
        override val type: AwardType
    ) : AwardState

    @Immutable
    data class InProgress(
        val progress: Float,
        override val type: AwardType
    ) : AwardState

    @Immutable
    data class Activated(
        val award: Award
    ) : AwardState {
        /**
         * The type is read from the wrapped award, so the two can never disagree.
         */
        override val type: AwardType = award.type
    }

    @Suppress("MagicNumber")
    companion object {
        /**
         * Indexes 0 to 3 become Activated awards dated today, index 2 achieved twice, index 3
         * acknowledged and shown; index 4 is InProgress at 0.5; every later entry is Inactive.
         */
        fun defaultStates(): PersistentList<AwardState> {
            return AwardType.StreakAwardType.entries.mapIndexed { index, type ->
                when (index) {
                    0, 1, 2, 3 -> Award(
                        type = type,
                        firstAchievedAt = LocalDate.now(),
                        lastAchievedAt = LocalDate.now(),
                        acknowledged = index == 3,
                        timesAchieved = if (index == 2) 2 else 1,
                        wasShown = index == 3,
                    ).let { award -> AwardState.Activated(award) }

                    4 -> InProgress(progress = 0.5f, type = type)

                    else -> Inactive(type)
                }
            }.toPersistentList()
        }
    }
}
