/*
 * Shows a titled statistic as text, configured from XML styled attributes. The constructor reads a
 * property type index from one styleable set, and the text colors, title and units flag from
 * another. showEmptyState and showValue then fill the title and value views. Both use the explicit
 * title when it is set, otherwise the string resource of the current type.
 */
package tech.torravel.walkfit.ui.widgets.property

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.databinding.ViewPropertyBinding

class PropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BasePropertyView(context, attrs, 0) {
    private val binding = ViewPropertyBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
    var withUnits: Boolean = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.attrsThird, 0, 0).apply {
            // A missing attribute gives -1, and getOrNull turns that or any out-of-range index
            // into null, so type keeps its inherited value.
            getInt(0, -1).let {
                PropertyType.values().getOrNull(it)?.let { propertyType ->
                    type = propertyType
                }
            }
            // Typed arrays must be recycled after reading; the same applies to the second set
            // below.
            recycle()
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.attrsFourth, 0, 0).apply {
            getColorStateList(1)?.let {
                binding.titleText.setTextColor(it)
            }
            getColorStateList(2)?.let {
                binding.valueText.setTextColor(it)
            }
            title = getString(0)
            // A missing attribute defaults to true, so units are shown unless the XML turns them
            // off, despite the field's false default.
            withUnits = getBoolean(3, true)
            recycle()
        }
    }

    fun showEmptyState() = with(binding) {
        titleText.text = title ?: type?.titleRes?.let { context.getString(it) }
        // A fixed placeholder is used until a real value arrives.
        valueText.text = "- -"
    }

    fun showValue(value: Number, units: Units) {
        // With no type nothing is updated, so the previous title and value stay on screen.
        type?.let { myType ->
            binding.apply {
                titleText.text = title ?: myType.titleRes.let { context.getString(it) }

                val doubleValue = value.toDouble()
                val valueFormatted = myType.formatValue(doubleValue, units)
                val valueText = when {
                    !withUnits -> valueFormatted
                    else -> {
                        // Pace joins value and units with a slash (value/units), while every other
                        // type uses a space.
                        val divider = when (myType) {
                            PropertyType.PACE -> "/"
                            else -> " "
                        }
                        val unitsText = myType.formatUnits(context, doubleValue, units)
                        // When the type yields no units text, the bare formatted value is shown,
                        // with no divider.
                        if (unitsText != null) {
                            "$valueFormatted$divider$unitsText"
                        } else {
                            valueFormatted
                        }
                    }
                }
                this.valueText.text = valueText
            }
        }
    }
}
