package tech.torravel.walkfit.domain.interactor.app_update

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.model.WalkUpdateType
import javax.inject.Inject

class CheckAppUpdateInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Resumes exactly once: Immediate when the remote minimum is above this build, and None
     * otherwise or when the fetch fails.
     */
    suspend fun checkUpdateType(): WalkUpdateType = suspendCoroutine { continuation ->
        val firebaseConfig = Firebase.remoteConfig
        firebaseConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                val minRequiredCodeVersion = firebaseConfig
                    .getString(REMOTE_CONF_KEY_MIN_REQUIRED_CODE_VERSION)

                // A numeric value gives a Long to compare with the build code. Any other value
                // gives an Int from comparing the dotted parts numerically, so "10.0" sorts
                // after "9.0".
                val leftCompare = minRequiredCodeVersion.toLongOrNull()
                    ?: compareVersionNames(minRequiredCodeVersion, BuildUtils.getAppVersionName(context))

                // Version code of this build
                val right = 101136L

                // For example, remote 101200 > 101136 gives Immediate, while 101136 itself gives
                // None.
                val mandatory = when (leftCompare) {
                    is Long -> {
                        leftCompare > right
                    }

                    is Int -> {
                        leftCompare > 0
                    }

                    else -> {
                        false
                    }

                }

                if (mandatory) {
                    continuation.resume(WalkUpdateType.Immediate)
                } else {
                    continuation.resume(WalkUpdateType.None)
                }
            }
            .addOnFailureListener { exception ->
                continuation.resume(WalkUpdateType.None)
                GlobalExceptionLogger.log(exception)
            }
    }

    private fun compareVersionNames(left: String, right: String): Int {
        val leftParts = left.split(".")
        val rightParts = right.split(".")
        for (i in 0 until maxOf(leftParts.size, rightParts.size)) {
            val l = leftParts.getOrNull(i) ?: "0"
            val r = rightParts.getOrNull(i) ?: "0"
            val ln = l.toLongOrNull()
            val rn = r.toLongOrNull()
            val cmp = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
            if (cmp != 0) return cmp
        }
        return 0
    }

    companion object {
        /*
         * min_required_code_version holds a version code (not a version name);
         * a value that is not a number is compared with the app version name instead.
         */
        private const val REMOTE_CONF_KEY_MIN_REQUIRED_CODE_VERSION = "min_required_code_version"
    }

}
