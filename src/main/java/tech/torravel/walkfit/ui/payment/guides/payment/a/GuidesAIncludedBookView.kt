/*
 * Shows one included book as a vertical, horizontally centred stack of an image and a title. Both
 * can be set from XML attributes and changed later through the title property and setImage.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.a

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewGuidesAIncludedBookBinding

class GuidesAIncludedBookView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * The two-argument inflate puts the layout straight into this LinearLayout as its parent.
     */
    private val binding = ViewGuidesAIncludedBookBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.tvBookTitle.text
        set(value) {
            binding.tvBookTitle.text = value
        }

    init {
        setHorizontalGravity(Gravity.CENTER)
        orientation = VERTICAL
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GuidesAIncludedBookView,
            0, 0
        )

        // Styleable indices: 1 is the title, 0 is the image
        title = ta.getString(1)
        // Without the image attribute, the image view keeps whatever the layout gives it. A
        // missing title attribute leaves the title null.
        if (ta.hasValue(0)) {
            setImage(
                ta.getResourceIdOrThrow(0)
            )
        }
        // Recycling hands the TypedArray back for reuse, so every attribute must be read before
        // this line.
        ta.recycle()
    }

    fun setImage(resId: Int) {
        binding.imgBook.setImageResource(resId)
    }
}
