/*
 * A banner view that reads its styled attributes once, sets its background and close-button
 * visibility, and wires two buttons. Each button logs a click event, then opens the donation URL
 * or calls the close callback. analyticsTracker is lateinit, so it must be set before either
 * button is clicked.
 */
package tech.torravel.walkfit.ui.widgets

import tech.torravel.fitapps_analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewDonationBinding
import androidx.constraintlayout.widget.ConstraintLayout

class DonationView(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Called after the close click is logged; when null, the close button only logs.
     */
    var onCloseClickListener: (() -> Unit)? = null

    /**
     * Set once from the layout attribute and sent with every click event; null when the attribute
     * is absent.
     */
    private val source: String?

    lateinit var analyticsTracker: AnalyticsManager

    init {
        val binding = ViewDonationBinding.inflate(LayoutInflater.from(getContext()), this)

        // The getBoolean and getString indices are positions within R.styleable.DonationView: 0 is
        // close-button visibility, 1 is rounded corners, 2 is the analytics source.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DonationView, DEFAULT_VALUE, DEFAULT_VALUE)
        val showRoundedCorners = attributes.getBoolean(1, false)

        // The rounded drawable is tinted green so both branches show the same colour.
        if (showRoundedCorners) {
            setBackgroundResource(R.drawable.bg_rounded_rect_white_top_14)
            backgroundTintList = context.getColorStateList(R.color.green_1)
        } else {
            setBackgroundColor(context.getColor(R.color.green_1))
        }

        binding.btnClose.isVisible =
            attributes.getBoolean(0, false)
        source = attributes.getString(2)
        // Recycled only after all three reads.
        attributes.recycle()

        binding.showMoreButton.setOnClickListener {
            trackClick("button")
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_donation))))
        }

        binding.btnClose.setOnClickListener {
            trackClick("close")
            onCloseClickListener?.invoke()
        }

        isFocusable = true
        isFocusableInTouchMode = true
        // A clickable view consumes touches, so they do not reach views beneath the banner.
        isClickable = true
    }

    private fun trackClick(action: String) {
        analyticsTracker.logEvent(
            "donations_banner_click",
            "source" to source,
            "action" to action,
        )
    }

    private companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes; zero means no default style is applied.
         */
        const val DEFAULT_VALUE = 0
    }

}
