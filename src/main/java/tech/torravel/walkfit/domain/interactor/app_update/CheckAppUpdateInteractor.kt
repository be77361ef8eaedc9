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
                // gives an Int from String compareTo, which compares character by character, so
                // "10.0" sorts before "9.0".
                val leftCompare = minRequiredCodeVersion.toLongOrNull()
                    ?: minRequiredCodeVersion.compareTo(BuildUtils.getAppVersionName(context))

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

    companion object {
        /*
         * min_required_code_version holds a version code (not a version name);
         * a value that is not a number is compared with the app version name instead.
         */
        private const val REMOTE_CONF_KEY_MIN_REQUIRED_CODE_VERSION = "min_required_code_version"
    }

}
