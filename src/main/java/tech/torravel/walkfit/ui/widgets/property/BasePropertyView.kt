/*
 * A ConstraintLayout that adds only a nullable PropertyType, null until a caller assigns it.
 */
package tech.torravel.walkfit.ui.widgets.property

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class BasePropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var type: PropertyType? = null
}
