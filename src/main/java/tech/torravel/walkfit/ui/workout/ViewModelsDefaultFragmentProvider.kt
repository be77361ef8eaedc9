/*
 * Returns the fragment it was built with, as the default for view-model lookup.
 */
package tech.torravel.walkfit.ui.workout

import androidx.fragment.app.Fragment

private class ViewModelsDefaultFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
