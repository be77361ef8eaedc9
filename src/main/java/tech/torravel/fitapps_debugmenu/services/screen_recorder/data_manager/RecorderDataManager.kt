/*
 * Holds the owning service; the Uri is a plain constructor parameter.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.data_manager

import android.app.Service
import android.net.Uri

internal class RecorderDataManager(
    private val context: Service,
    uri: Uri
)
