package tech.torravel.walkfit

import com.reteno.core.Reteno
import com.reteno.core.RetenoApplication
import com.reteno.core.RetenoImpl
import dagger.hilt.android.HiltAndroidApp

/**
 * The application. Hilt_App builds the singleton component; the SDKs and schedulers start from the
 * androidx.startup initializers in [tech.torravel.walkfit.startup], which the manifest registers.
 * Reteno's client is read through [RetenoApplication] by the push and CRM code.
 */
@HiltAndroidApp
class App : Hilt_App(), RetenoApplication {

    private val reteno: Reteno by lazy { RetenoImpl(this) }

    override fun getRetenoInstance(): Reteno = reteno
}
