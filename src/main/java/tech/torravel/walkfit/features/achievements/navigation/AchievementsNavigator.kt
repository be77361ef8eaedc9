package tech.torravel.walkfit.features.achievements.navigation

import java.time.LocalDate
import androidx.navigation.NavOptionsBuilder
import tech.torravel.walkfit.models.awards.AwardType

interface AchievementsNavigator {

    /**
     * Opens the award's info; source names the screen it is opened from.
     */
    fun navigateToAward(
        type: AwardType,
        achievedDate: LocalDate,
        source: String,
        block: NavOptionsBuilder.() -> Unit
    )

    fun openShare(block: NavOptionsBuilder.() -> Unit)

    fun goBack()

    /**
     * Opens the awards screen; a null block navigates with the action's own options.
     */
    fun showAwardsScreen(block: (NavOptionsBuilder.() -> Unit)?)
}
