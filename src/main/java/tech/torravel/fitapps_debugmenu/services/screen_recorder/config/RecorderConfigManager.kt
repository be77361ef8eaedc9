package tech.torravel.fitapps_debugmenu.services.screen_recorder.config

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Holds screen-recorder settings: display metrics read lazily from resources, the screen width,
 * the external video MediaStore URI and a config that stays null until assigned.
 */
internal class RecorderConfigManager(private val context: Context) {

    /*
        -------------------- Properties --------------------
     */
    
    val displayMetrics = lazy { context.resources.displayMetrics }

    /**
     * Reading `.value` here forces the lazy metrics at construction.
     */
    val screenWidth = displayMetrics.value.widthPixels

    val contentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    var config: RecorderConfig? = null
}
