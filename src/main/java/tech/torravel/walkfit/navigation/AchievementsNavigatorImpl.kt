/*
 * Drives navigation out of the achievements screens through one lazily found NavController of the
 * activity's nav_host_fragment. Callers shape each transition by passing a NavOptionsBuilder
 * block. That block is turned into NavOptions with navOptions(...) before navigateIfExists is
 * called. goBack is the only method that uses the controller's navigateUp.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import androidx.navigation.NavOptionsBuilder
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.achievements.navigation.AchievementsNavigator
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AchievementsNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : AchievementsNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun goBack() {
        navControllerLazy.value.navigateUp()
    }

    /**
     * The award type, the LocalDate and the source go into the bundle under award_type,
     * achieved_date and source, so the award-info destination must declare arguments with matching
     * keys and types.
     */
    override fun navigateToAward(type: AwardType, achievedDate: LocalDate, source: String, block: NavOptionsBuilder.() -> Unit) {
        navControllerLazy.value.navigateIfExists(
            id = R.id.action_achievements_to_award_info,
            args = bundleOf("award_type" to type, "achieved_date" to achievedDate, "source" to source),
            navOptions = navOptions(block)
        )
    }

    override fun showAwardsScreen(block: (NavOptionsBuilder.() -> Unit)?) {
        // A null block gives null navOptions, so the global awards action then runs with only the
        // options defined in the graph.
        navControllerLazy.value.navigateIfExists(R.id.action_global_awards_screen, navOptions = block?.let { navOptions(it) })
    }

    override fun openShare(block: NavOptionsBuilder.() -> Unit) {
        // This path always sets is_award_type_selected to true for the share destination.
        navControllerLazy.value.navigateIfExists(R.id.action_achievements_to_share, bundleOf(
            "is_award_type_selected" to true), navOptions = navOptions(block))
    }
}
