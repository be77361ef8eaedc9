/*
 * Shows a horizontal row with a title and a value text, with the same padding on all four sides,
 * the ripple background and a minimum height. Both texts are exposed as properties that read and
 * write their TextViews. The initial texts come from indices 1 and 2 of the same static-field
 * styleable, and the error entry at index 0 is not read here.
 */
package tech.torravel.walkfit.features.personal_details.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import details.FieldStyleables
import kotlinx.coroutines.a_2
import tech.torravel.walkfit.features.personal_details.databinding.ViewProfileStaticNavigateFieldBinding

class ProfileStaticNavigateFieldView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    val binding = ViewProfileStaticNavigateFieldBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    var value: CharSequence?
        get() = binding.valueText.text
        set(value) {
            binding.valueText.text = value
        }

    init {
        orientation = HORIZONTAL

        val spacing = a_2.v(context, R.dimen.space_16)
        setPadding(spacing, spacing, spacing, spacing)

        setBackgroundResource(R.drawable.bg_surface_with_ripple)

        minimumHeight = a_2.v(context, R.dimen.btn_height)

        val attributes = context.theme.obtainStyledAttributes(attrs, FieldStyleables.staticField, 0, 0)
        title = attributes.getString(1)
        value = attributes.getString(2)
        attributes.recycle()
    }
}
