/*
 * Reports whether the Fitbit mobile app is installed on the device, found by its package name.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.IsFitbitAppInstalledInteractor

@Bound
class IsFitbitAppInstalledInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : IsFitbitAppInstalledInteractor {

    // Interface Methods
    override fun isAppInstalled(): Boolean {
        // Package identifier of the Fitbit app; the check matches this exact name only.
        val fitbitAppId = "com.fitbit.FitbitMobile"
        return PackageUtils.isPackageInstalled(context, fitbitAppId)
    }

}
