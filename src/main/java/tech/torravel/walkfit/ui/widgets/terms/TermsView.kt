/*
 * Shows the terms of use, privacy policy and subscription terms links. The text size and font
 * family come from styled attributes at construction. They are applied to each direct TextView
 * child of the inflated root in onFinishInflate. Each link first calls its optional listener and
 * then opens a fixed legal page through openUrl.
 */
package tech.torravel.walkfit.ui.widgets.terms

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import com.walkfit.weightloss.steptracker.pedometer.R
import androidx.core.content.withStyledAttributes
import tech.torravel.fitapps_core_android.utils.UrlUtils.openUrl
import tech.torravel.walkfit.databinding.ViewTermsBinding

class TermsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout to this view.
     */
    private val binding: ViewTermsBinding = ViewTermsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The default comes from a dimension resource and is kept if the attribute is not set.
     */
    private var textSize: Float = resources.getDimension(R.dimen.text_12)
    private var fontFamily: String? = null

    var onTermsClickListener: (() -> Unit)? = null
    var onPolicyClickListener: (() -> Unit)? = null
    var onSubscriptionTermsClickListener: (() -> Unit)? = null

    init {
        // Attribute index 1 holds the text size, index 0 the font family
        context.withStyledAttributes(attrs, tech.torravel.walkfit.R.styleable.TermsView, defStyleAttr) {
            textSize = getDimension(1, textSize)
            // Null when the attribute is absent, which leaves each child's typeface unchanged.
            fontFamily = getString(0)
        }
    }

    /**
     * Only direct children of the binding root are styled; nested text views are not reached.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (binding.root as ViewGroup).forEach { view ->
            if (view is TextView) {
                // getDimension already returned pixels, so the pixel unit avoids scaling the size
                // a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // The new typeface keeps each view's current style, such as bold, and changes only
                // the family.
                fontFamily?.let { font ->
                    view.typeface = Typeface.create(font, view.typeface.style)
                }
            }
        }
        binding.txtTerms.setOnClickListener {
            // A null listener is skipped and the page still opens.
            onTermsClickListener?.invoke()
            openUrl(context, "http://legal.example/android/terms-of-use-app.html")
        }
        binding.txtPolicy.setOnClickListener {
            onPolicyClickListener?.invoke()
            openUrl(context, "http://legal.example/android/privacy-policy-app.html")
        }
        binding.txtSubsTerms.setOnClickListener {
            onSubscriptionTermsClickListener?.invoke()
            openUrl(context, "http://legal.example/android/subscription-terms-app.html")
        }
    }
}
