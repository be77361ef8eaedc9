/*
 * Exposes whether the ACTIVITY freemium gate should be shown as Compose state, and opens the
 * unlock screen with the ACTIVITY trigger; both calls delegate to the injected Freemium.
 */
package tech.torravel.walkfit.ui.payment.freemium.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.features.statistics.providers.ActivityFreemiumProvider
import tech.torravel.walkfit.ui.payment.freemium.Freemium

@Stable
@Bound
class ActivityFreemiumProviderImpl @Inject constructor(
    private val freemium: Freemium
) : ActivityFreemiumProvider {

    @Composable
    override fun rememberFreemiumState(): State<Boolean> {
        // remember keeps the same flow instance across recompositions, so collectAsState does not
        // restart collection on every recomposition.
        val state = remember {
            freemium.getNeedShowFreemiumFlow(FreemiumFeature.ACTIVITY)
        }
        // Reads false until the flow first emits, so the gate stays hidden before freemium status
        // is known.
        return state.collectAsState(initial = false)
    }

    override fun openFreemium(activity: FragmentActivity, navController: NavController) {
        freemium.freemiumNavigator.openUnlockScreen(
            activity,
            navController,
            FreemiumUnlockTrigger.ACTIVITY,
        )
    }
}
