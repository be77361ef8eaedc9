package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.walkfit.core_compose.utils.NewIntentHandler

class EffectContentLambda(val callback: Function1<Any?, Unit>, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // Kind 0 installs the new-intent handler, any other kind the lifecycle effect. Both set
        // the forced-recomposition bit on changed.
        when (this.kind) {
            0 -> {
                NewIntentHandler(updateChangedFlags(this.changed or 1), composer, this.callback)
            }
            else -> {
                LifecycleEffect(updateChangedFlags(this.changed or 1), composer, this.callback)
            }
        }
    }
}
