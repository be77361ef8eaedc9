package R

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.walkfit.core_compose.utils.NewIntentHandler

class EffectContentLambda(val callback: Function1<Any?, Unit>, val kind: Int) {
    @Composable
    operator fun invoke() {
        // Kind 0 installs the new-intent handler, any other kind the lifecycle effect.
        when (this.kind) {
            0 -> {
                NewIntentHandler(this.callback)
            }
            else -> {
                LifecycleEffect(this.callback)
            }
        }
    }
}
