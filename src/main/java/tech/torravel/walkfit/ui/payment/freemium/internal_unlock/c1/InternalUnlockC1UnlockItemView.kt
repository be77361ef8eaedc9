/*
 * A row view that inflates its merge layout into itself and reads its title and title line limit
 * from SettingItem XML attributes. Both properties read and write the title TextView directly,
 * with no state of their own.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewInternalUnlockC1UnlockItemBinding

class InternalUnlockC1UnlockItemView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    /**
     * Assigned once in init, and the properties below rely on it.
     */
    val binding: ViewInternalUnlockC1UnlockItemBinding

    var maxLines: Int
        get() = binding.tvTitle.maxLines
        set(value) {
            binding.tvTitle.maxLines = value
        }

    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.text = value
        }

    init {
        // Inflates the merge layout through reflection into this view.
        binding = ViewInternalUnlockC1UnlockItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as ViewInternalUnlockC1UnlockItemBinding

        setVerticalGravity(Gravity.TOP)

        context.obtainStyledAttributes(attributeSet, R.styleable.SettingItem).run {
            // The title is set even when the attribute is absent, in which case it becomes null.
            // maxLines changes only when its attribute is present, falling back to the current
            // value.
            title = getString(R.styleable.SettingItem_sit_title)
            if (hasValue(R.styleable.SettingItem_sit_maxTitleLines)) {
                maxLines = getInteger(R.styleable.SettingItem_sit_maxTitleLines, maxLines)
            }

            // The TypedArray must be recycled after its values are read.
            recycle()
        }
    }
}
