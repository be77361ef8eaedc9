package app.walkfit.main.ui.pedometer

import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * The pedometer service a screen is bound to, and whether the binding is live; reset when the
 * screen unbinds.
 */
class ServiceBindingHolder {
    @JvmField
    var service: PedometerService? = null

    @JvmField
    var isBound: Boolean = false
}
