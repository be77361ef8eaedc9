package tech.torravel.walkfit.components.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Sets the toolbar's title (a string resource, else [title]) and navigation icon; the icon goes
 * back in the navigation graph, or closes the screen when there is nothing to go back to.
 */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    @StringRes titleRes: Int? = null,
    @DrawableRes navigationIconRes: Int? = null,
    title: CharSequence? = null,
) {
    toolbar.title = titleRes?.let { getString(it) } ?: title
    navigationIconRes?.let { toolbar.setNavigationIcon(it) }
    toolbar.setNavigationOnClickListener {
        if (!findNavController().navigateUp()) requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

fun Fragment.setupAsToolbar(
    toolbar: Toolbar,
    @StringRes titleRes: Int?,
    @DrawableRes navigationIconRes: Int?,
    title: CharSequence?,
) = setupToolbar(toolbar, titleRes, navigationIconRes, title)
