/*
 * Returns the same fragment instance it was built with on every call.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
