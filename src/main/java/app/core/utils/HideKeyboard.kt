package app.core.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard shown for this fragment's window. Does nothing before the fragment has
 * a view.
 */
fun Fragment.hideKeyboard() {
    val windowToken = view?.windowToken ?: return
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}
