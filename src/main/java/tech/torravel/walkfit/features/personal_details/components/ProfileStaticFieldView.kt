/*
 * Shows a fixed row of title, value and error texts, each exposed as a property that reads and
 * writes its TextView. init sets horizontal padding, the ripple background and the minimum height,
 * then takes the initial texts from the static-field styleable.
 */
package tech.torravel.walkfit.features.personal_details.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import details.FieldStyleables
import kotlinx.coroutines.a_2
import tech.torravel.walkfit.features.personal_details.databinding.ViewProfileStaticFieldBinding

class ProfileStaticFieldView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    val binding = ViewProfileStaticFieldBinding.inflate(LayoutInflater.from(context), this)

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

    var error: CharSequence?
        get() = binding.errorText.text
        set(value) {
            binding.errorText.text = value
        }

    init {
        val spacing = a_2.v(context, R.dimen.space_16)
        setPadding(spacing, 0, spacing, 0)

        setBackgroundResource(R.drawable.bg_surface_with_ripple)

        minimumHeight = a_2.v(context, R.dimen.btn_height)

        val attributes = context.theme.obtainStyledAttributes(attrs, FieldStyleables.staticField, 0, 0)
        // The styleable indices are 1 for the title, 2 for the value and 0 for the error; any
        // absent attribute gives null.
        title = attributes.getString(1)
        value = attributes.getString(2)
        error = attributes.getString(0)
        attributes.recycle()
    }
}
