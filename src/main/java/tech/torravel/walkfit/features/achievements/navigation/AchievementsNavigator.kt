package tech.torravel.walkfit.features.achievements.navigation

import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.StateSetterLambda
import tech.torravel.walkfit.models.awards.AwardType

interface AchievementsNavigator {

    /**
     * dateAxisText is optional and may be null.
     */
    fun navigateToAward(
        awardType: AwardType,
        date: LocalDate,
        dateAxisText: String?,
        onSuccess: StateSetterLambda
    )

    fun openShare(onSuccess: StateSetterLambda)

    fun goBack()
}
