/*
 * Declares a single contract for binding a service to a given Activity.
 */
package tech.torravel.walkfit.domain.activity.helper

import android.app.Activity

interface BindServiceHelper {
    /**
     * Bind the service
     */
    fun bindService(activity: Activity)
}
