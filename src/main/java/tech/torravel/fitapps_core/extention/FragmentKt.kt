package tech.torravel.fitapps_core.extention

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_core.getColorCompat

/** The colour of the resource, for the fragment's context. */
@ColorInt
fun Fragment.resolveColor(@ColorRes colorRes: Int): Int = requireContext().getColorCompat(colorRes)

/** The scope of the fragment's view: cancelled when the view is destroyed. */
val Fragment.viewScope: CoroutineScope
    get() = viewLifecycleOwner.lifecycleScope
