/*
 * Defines the rows of the challenges list as one sealed set of kinds: section titles, cards for
 * special, intro, 28-day, monthly, weekly and completed challenges, and a placeholder. Each kind
 * builds its string key from its own prefix, so items of different kinds never share a key.
 */
package tech.torravel.walkfit.features.challenges.ui.list.model

import javax.annotation.concurrent.Immutable
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

@Immutable
sealed interface ChallengeItem {
    /**
     * Identifies a row; the special, intro, 28-day, monthly and placeholder kinds use fixed keys,
     * so every instance of one of those kinds gets the same key.
     */
    val key: String

    @Immutable
    data class SectionTitle(
        val type: Type,
        val isActionButtonEnabled: Boolean,
    ) : ChallengeItem {
        /**
         * Built from the enum name, so Type.Weekly yields "title_Weekly" and each section type
         * gets its own key.
         */
        override val key: String = "title_$type"

        enum class Type {
            Special,
            Intro,
            TwentyEightDay,
            Monthly,
            Weekly,
            Previous
        }
    }

    @Immutable
    data class Special(
        val type: ChallengeType.Special,
        val challengeProgress: ChallengeProgress?,
        val daysLeftToEnd: Int,
        val dayLeftToNextStart: Int,
        val isEnabled: Boolean,
    ) : ChallengeItem {
        override val key: String = "special"
    }

    @Immutable
    data class Intro(
        val type: ChallengeType.Intro,
        val challengeProgress: ChallengeProgress?,
        val daysLeft: Int,
        val isMaleFlow: Boolean,
    ) : ChallengeItem {
        override val key: String = "intro"
    }

    @Immutable
    data class TwentyEightDay(
        val type: ChallengeType.TwentyEightDay,
        val challengeProgress: ChallengeProgress?,
        val daysLeft: Int,
        val isMaleFlow: Boolean,
    ) : ChallengeItem {
        override val key: String = "28_day"
    }

    @Immutable
    data class Monthly(
        val type: ChallengeType.Monthly,
        val challengeProgress: ChallengeProgress?,
        val daysLeftToEnd: Int,
        val isCurrentMonth: Boolean,
    ) : ChallengeItem {
        override val key: String = "monthly"
    }

    @Immutable
    data object NoCompletedPlaceholder : ChallengeItem {
        override val key: String = "no_completed_placeholder"
    }

    @Immutable
    data class Weekly(
        val type: ChallengeType.Weekly,
        val challengeProgress: ChallengeProgress?,
        val roundedTop: Boolean,
        val roundedBottom: Boolean,
    ) : ChallengeItem {
        /**
         * Weekly and completed keys both use type.key but differ by prefix, so one challenge type
         * can appear in both without a clash, while two weekly items of one type would share a
         * key.
         */
        override val key: String = "weekly_${type.key}"
    }

    @Immutable
    data class Completed(
        val type: ChallengeType,
        val roundedTop: Boolean,
        val roundedBottom: Boolean,
        val completedTimes: Int,
    ) : ChallengeItem {
        override val key: String = "completed_${type.key}"
    }
}
