// Stand-in for nl.dionsegijn:konfetti-core (not served): Emitter, how long pieces are emitted and
// how many per second.
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

class Emitter(val duration: Long, val timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
    fun perSecond(amount: Int): EmitterConfig = EmitterConfig(timeUnit.toMillis(duration), amount)
}

class EmitterConfig(val emittingTimeMillis: Long, val amountPerSecond: Int)
