package tech.torravel.fitapps_core_android.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InsetsUtils {

    /** Calls [apply] with the system bar and cutout insets each time the view's insets change. */
    fun applyInsets(view: View, apply: (View, Insets) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            apply(v, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()))
            windowInsets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
