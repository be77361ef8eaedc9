/*
 * Uses the provided fragment as the view-model store owner, since every Fragment implements
 * ViewModelStoreOwner.
 */
package tech.torravel.walkfit.ui.workout

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsDefaultStoreOwnerProvider(
    private val fragmentProvider: ViewModelsDefaultFragmentProvider,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke()
}
