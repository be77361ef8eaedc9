/*
 * Applies window insets to the guide preview layout. The app bar always takes the left, top and
 * right insets as padding. The PDF view's side and bottom margins follow the insets only outside
 * full-screen mode.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import androidx.core.view.updatePadding
import tech.torravel.fitapps_core_android.extention.updateMargins

internal class PdfInsetsApplier(
    private val activity: GuidePreviewActivity
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        with(activity.binding) {
            appBar.root.updatePadding(
                left = left,
                top = top,
                right = right,
            )
        }
        // In full-screen mode the margins are set to zero, so the PDF reaches the screen edges.
        if (activity.viewModel.fullScreenMode.value) {
            activity.binding.pdfView.updateMargins(
                left = 0, right = 0, bottom = 0
            )
        } else {
            activity.binding.pdfView.updateMargins(
                left = left, right = right, bottom = bottom
            )
        }
    }
}
