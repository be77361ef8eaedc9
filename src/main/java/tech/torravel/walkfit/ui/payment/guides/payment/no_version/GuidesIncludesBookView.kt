/*
 * Horizontal row, vertically centred, that inflates its binding into itself and takes its title
 * from the first attribute in SettingItemStyleable.ATTRS, so the title can be set from XML.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.no_version

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import styleables.SettingItemStyleable
import tech.torravel.walkfit.databinding.ViewGuidesIncludesBookBinding

class GuidesIncludesBookView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ViewGuidesIncludesBookBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewGuidesIncludesBookBinding.inflate(layoutInflater, this)

        setVerticalGravity(Gravity.CENTER)

        // Index 0 is the first attribute in ATTRS; if it is not set, getString returns null and
        // the text ends up empty.
        val arr = context.theme.obtainStyledAttributes(attrs, SettingItemStyleable.ATTRS, 0, 0)
        title = arr.getString(0)
        arr.recycle()
    }

    /**
     * No backing field: the value lives only in txtTip, which is why init can assign it above this
     * declaration.
     */
    var title: CharSequence?
        get() = binding.txtTip.text
        set(value) {
            binding.txtTip.text = value
        }
}
