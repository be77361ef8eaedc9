/*
 * Click listener that closes the guide preview activity by calling finish on any click.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import android.view.View

internal class FinishClickListener(
    private val activity: GuidePreviewActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
