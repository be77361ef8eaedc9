/*
 * Declares a settings row view built on ConstraintLayout, with a title, an icon and an indicator
 * visibility switch.
 */
package tech.torravel.walkfit.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var title: CharSequence
        get() {
            TODO()
        }
        set(value) {}

    fun setIcon(@DrawableRes icon: Int) {}

    fun setIndicatorVisible(needToShow: Boolean) {}
}
