package personalplan

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.base.ComposeFragment

/** A personal-plan screen hosted in a fragment: its view shows [content]. */
abstract class PersonalPlanBaseFragment : ComposeFragment() {

    @Composable
    abstract fun content()

    @Composable
    override fun ScreenContent() {
        content()
    }
}
