/*
 * Shows a fixed title and value as one padded horizontal row with a clickable-item background. The
 * text comes from XML attributes at creation, or later through the title and value properties,
 * which read and write the inflated binding's two text views directly.
 */
package tech.torravel.walkfit.ui.settings.base_edit_profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewProfileStaticFieldBinding

class ProfileStaticFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var title: CharSequence?
        get() = binding.propTitle.text
        set(value) { binding.propTitle.text = value }

    var value: CharSequence?
        get() = binding.propValue.text
        set(value) { binding.propValue.text = value }

    /**
     * This must stay declared above the init block, because the title and value setters used there
     * go through binding.
     */
    private val binding: ViewProfileStaticFieldBinding = ViewProfileStaticFieldBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = HORIZONTAL
        val paddings = context.resources.getDimensionPixelSize(R.dimen.space_16)
        setPadding(paddings, paddings, paddings, paddings)
        setBackgroundResource(R.drawable.bg_surface_clickable_item)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.btn_height)
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProfileStaticFieldView, defStyleAttr, 0
        )
        // Attribute indices: 0 is the title, 1 is the value
        title = styledAttributes.getString(0)
        value = styledAttributes.getString(1)
        // The styled attributes are released only after both strings are read. An undefined
        // attribute gives null, which leaves that text view empty.
        styledAttributes.recycle()
    }
}
