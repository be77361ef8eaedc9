package R

import android.content.Intent
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.SendChannel

class IntentConsumer(val kind: Int, val target: Any) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Kind 0 requires target to take an Intent. Any other kind requires a SendChannel
        // target and a WindowLayoutInfo value, or a cast fails.
        when (this.kind) {
            0 -> {
                val intent = value as Intent
                (this.target as Function1<Intent, Unit>).invoke(intent)
            }
            else ->
                (this.target as SendChannel<WindowLayoutInfo>).trySend(value as WindowLayoutInfo)
        }
    }
}
