/*
 * Returns the same BottomNavigationFragment it was constructed with on every call.
 */
package tech.torravel.walkfit.ui.bottom_navigation

internal class FragmentOwnerProvider(
    private val fragment: BottomNavigationFragment
) : () -> BottomNavigationFragment {
    override fun invoke(): BottomNavigationFragment {
        return fragment
    }
}
