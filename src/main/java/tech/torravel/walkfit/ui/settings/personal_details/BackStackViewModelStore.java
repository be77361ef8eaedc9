/*
 * Hands out a view-model store on demand. invoke reads the back stack entry from
 * backStackEntryLazy and returns that entry's getViewModelStore(). GoalsPersonalDetailsFragment
 * passes this store when creating its PersonalDetailsViewModel, so the view model is kept in the
 * entry's store rather than in the fragment's own.
 */
package tech.torravel.walkfit.ui.settings.personal_details;

import i.a.j;
import i.d0.b.a;
import i.d0.c.k;
import i.h;

import s.r.c0;
import s.v.e_2;

public final class BackStackViewModelStore extends k implements a<c0> {
    public final h $backStackEntryLazy;
    public final j $navGraphArgs;

    public BackStackViewModelStore(h backStackEntryLazy, j navGraphArgs) {
        super(0);
        this.$backStackEntryLazy = backStackEntryLazy;
        this.$navGraphArgs = navGraphArgs;
    }

    @Override // i.d0.b.a
    public c0 invoke() {
        e_2 backStackEntry = (e_2) this.$backStackEntryLazy.getValue();
        i.d0.c.j.f(backStackEntry, "backStackEntry");
        c0 viewModelStore = backStackEntry.getViewModelStore();
        i.d0.c.j.f(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
