/*
 * Supplies the provider's fragment cast to ViewModelStoreOwner, which every Fragment implements.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(provider: FragmentProvider) : Function0<ViewModelStoreOwner> {
    private val provider: Function0<Any> = provider

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
