/*
 * Lists the inputs the award info MVI flow accepts, as a sealed set of data objects: two screen
 * lifecycle signals and four button clicks, none of which carries data.
 */
package tech.torravel.walkfit.features.achievements.ui.info.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface AwardInfoEvent : MviEvent {
    @Immutable
    data object SetUp : AwardInfoEvent

    @Immutable
    data object ScreenLoaded : AwardInfoEvent

    @Immutable
    data object NotNowClick : AwardInfoEvent

    @Immutable
    data object GotItClick : AwardInfoEvent

    @Immutable
    data object ViewAwardsClick : AwardInfoEvent

    @Immutable
    data object ShareClick : AwardInfoEvent
}
