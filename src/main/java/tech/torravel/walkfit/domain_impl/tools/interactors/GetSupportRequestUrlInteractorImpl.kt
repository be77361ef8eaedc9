/*
 * Builds a support-request URL whose query string describes the user, the app and the device. It
 * reads the stored user once per call. User fields are added only when present, and the device and
 * app fields are always added.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import android.net.Uri
import android.os.Build

import dagger.hilt.android.qualifiers.ApplicationContext

import it.czerwinski.android.hilt.annotations.Bound

import java.util.Locale

import javax.inject.Inject

import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.tools.interactors.GetSupportRequestUrlInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl

@Bound
class GetSupportRequestUrlInteractorImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val getUserInteractor: GetUserInteractorImpl,
) : GetSupportRequestUrlInteractor {

    override suspend operator fun invoke(): String {
        // A null user is allowed and leads to a URL carrying only the device and app parameters.
        val user = getUserInteractor.getUser()

        // `appendQueryParameter` encodes each value and keeps call order, so the parameters appear
        // in the order written below.
        return Uri.parse("https://contact-us.example/walkfit.html").buildUpon().apply {
            if (user != null) {
                // Blank strings are skipped as well as nulls, so a value like "  " never becomes
                // an empty parameter.
                if (!user.email.isNullOrBlank()) {
                    appendQueryParameter("email", user.email)
                }
                if (!user.name.isNullOrBlank()) {
                    appendQueryParameter("name", user.name)
                }
                user.paymentPlatform?.let { platform ->
                    appendQueryParameter("payment_platform", platform.key)
                }
                user.gender?.let { gender ->
                    appendQueryParameter("gender", gender.key)
                }
                // The id is always sent for a known user, turned into text by string
                // interpolation.
                appendQueryParameter("user_id", "${user.id}")
            }
            // For example, a release string "14" gives "Android 14".
            appendQueryParameter("os_version", "Android ${Build.VERSION.RELEASE}")
            appendQueryParameter("app_version", BuildUtils.getAppVersionName(context))
            appendQueryParameter("source", "app-android")
            appendQueryParameter("model", Build.MODEL)
            // Gives a form such as "en_US", taken from the process default locale at call time.
            appendQueryParameter("locale", Locale.getDefault().toString())
        }.build().toString()
    }
}
