/*
 * Lists the inputs the challenges list screen handles: setup and loaded signals, a data snapshot
 * of the user's challenges and progress, and taps on cards, show-more links and section title
 * actions.
 */
package tech.torravel.walkfit.features.challenges.ui.list.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.user.User

@Immutable
sealed interface ChallengesListEvent : MviEvent {
    @Immutable
    data object SetUp : ChallengesListEvent

    @Immutable
    data object ScreenLoaded : ChallengesListEvent

    /**
     * Carries the data for one rebuild of the list; the progress map allows null values, so a type
     * may be absent or present with null progress.
     */
    @Immutable
    data class DataUpdated(
        val today: LocalDate,
        val user: User,
        val completedChallenges: List<Challenge>,
        val types: Set<ChallengeType>,
        val activeChallenges: List<Challenge>,
        val progress: Map<ChallengeType, ChallengeProgress?>,
    ) : ChallengesListEvent

    /**
     * Equality stays generated over both fields; the hash uses the same two fields, so equal
     * events hash equal, and null progress adds 0, e.g. a type hash of 5 gives 155.
     */
    @Immutable
    data class ActiveChallengeCardClick(
        val progress: ChallengeProgress?,
        val type: ChallengeType,
    ) : ChallengesListEvent {
        // Hash and text list the type before the progress
        override fun hashCode(): Int = type.hashCode() * 31 + (progress?.hashCode() ?: 0)

        override fun toString(): String = "ActiveChallengeCardClick(type=$type, progress=$progress)"
    }

    @Immutable
    data class ShowMoreClick(
        val type: ChallengeType,
    ) : ChallengesListEvent

    @Immutable
    data class PreviousChallengeCardClick(
        val type: ChallengeType,
    ) : ChallengesListEvent

    @Immutable
    data class SectionTitleActionClick(
        val type: ChallengeItem.SectionTitle.Type,
    ) : ChallengesListEvent
}
