/*
 * One object serves three callbacks of the guide preview activity. A PDF page change is stored in
 * the view model as the last seen page. A tap is left unhandled. The return from the share chooser
 * turns sharing back on.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener

internal class GuidePreviewCallbacks(
    private val activity: GuidePreviewActivity
) : OnPageChangeListener, ActivityResultCallback<ActivityResult>, OnTapListener {
    override fun onPageChanged(page: Int, pageCount: Int) {
        activity.viewModel.setLastSeenPage(page)
    }

    /**
     * Returning false reports the tap as not consumed.
     */
    override fun onTap(e: MotionEvent?): Boolean = false

    override fun onActivityResult(
        result: ActivityResult
    ) {
        activity.canShare = true
        // A failed upload click is tracked only when the activity's shareResultReceived flag is
        // still false once the chooser returns.
        if (!activity.shareResultReceived) {
            activity.trackUploadClick(status = false)
        }
    }
}
