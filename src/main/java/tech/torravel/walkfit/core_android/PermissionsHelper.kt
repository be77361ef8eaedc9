/*
 * Checks permissions against the application context. The vararg form forwards to the list form,
 * which needs each permission to be granted.
 */
package tech.torravel.walkfit.core_android

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Tells whether runtime permissions are granted to the app. */
@Singleton
class PermissionsHelper @Inject constructor(
    @ApplicationContext val context: Context,
) {

    fun checkPermissions(vararg permissions: String): Boolean = areAllGranted(permissions.toList())

    /**
     * An empty list passes, since all holds vacuously.
     */
    fun areAllGranted(permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
