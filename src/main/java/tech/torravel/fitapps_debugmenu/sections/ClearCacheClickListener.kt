/*
 * Clears one cache on click: it deletes the cache's file or directory tree, then runs the callback
 * held by the same CacheInfo.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.view.View

class ClearCacheClickListener(private val cacheInfo: CacheSection.CacheInfo) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Deletion runs before the callback, so the callback sees the removed files; a partial
        // failure is not checked, and the callback still runs.
        cacheInfo.file.deleteRecursively()
        cacheInfo.onClickListener()
    }
}
