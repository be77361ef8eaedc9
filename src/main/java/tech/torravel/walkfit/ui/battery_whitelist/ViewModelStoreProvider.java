/*
 * Resolves the view model store for the shared owner by passing the owner delegate and a label
 * string to ViewModelStores.getViewModelStore.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import jc.l_2;

import viewmodel.ViewModelStores;

import wb.g_2;

public final class ViewModelStoreProvider extends l_2 implements ic.a_2 {
    public final g_2 $owner$delegate;

    public ViewModelStoreProvider(g_2 owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    @Override // ic.a_2
    public final Object invoke() {
        return ViewModelStores.getViewModelStore(this.$owner$delegate, "owner.viewModelStore");
    }
}
