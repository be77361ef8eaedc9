/*
 * Android implementation of the Fitbit contract that adds the three members CommonFitbitImpl
 * leaves open. It checks the Fitbit package, opens the source's login URL in a browser, and passes
 * a VIEW intent's data string to the source as the redirect URL.
 */
package tech.torravel.fitapps_watch.fitbit

import android.content.Context
import android.content.Intent
import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.fitapps_watch.di.DiFactory

class FitbitImpl(
    private val diFactory: DiFactory
) : CommonFitbitImpl(diFactory) {

    override fun isFitbitInstalled(): Boolean {
        // The first argument comes from the DI factory, typed by whatever isPackageInstalled
        // expects.
        return PackageUtils.isPackageInstalled(diFactory.get(), FITBIT_PACKAGE)
    }

    override fun openFitbitPage(context: Context) {
        UrlUtils.openUrl(context, fitbitSource.createLoginUrl())
    }

    /**
     * Only a VIEW intent with a non-blank data string reaches the source, so a MAIN intent, or a
     * VIEW intent with data "  ", returns false without any call.
     */
    override suspend fun handleIntent(intent: Intent): Boolean {
        val data = intent.dataString
        val isViewIntent = intent.action == Intent.ACTION_VIEW
        return if (isViewIntent && !data.isNullOrBlank()) {
            fitbitSource.handleRedirectUrl(data)
        } else {
            false
        }
    }

    companion object {
        private const val FITBIT_PACKAGE = "com.fitbit.FitbitMobile"
    }
}
