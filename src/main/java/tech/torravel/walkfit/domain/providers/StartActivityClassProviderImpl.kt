/*
 * Binds StartActivityClassProvider so that its start activity is SplashActivity;
 * getStartActivityClass() returns that class reference, not an instance.
 */
package tech.torravel.walkfit.domain.providers

import android.app.Activity
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.providers.StartActivityClassProvider
import tech.torravel.walkfit.ui.splash.SplashActivity

@Bound
internal class StartActivityClassProviderImpl @Inject constructor() : StartActivityClassProvider {
    override fun getStartActivityClass(): Class<out Activity> = SplashActivity::class.java

}
