/*
 * Builds, when invoked, the view-model factory used by GoalsPersonalDetailsFragment. It takes the
 * fragment's activity and the back stack entry held by backStackEntryLazy, which is the same entry
 * BackStackViewModelStore reads, and returns s.n.a.e of the two.
 */
package tech.torravel.walkfit.ui.settings.personal_details;

import androidx.fragment.app.Fragment;

import i.a.j;
import i.d0.b.a;
import i.d0.c.k;
import i.h;

import s.n.c.m;
import s.v.e_2;

public final class SavedStateViewModelFactory extends k implements a {
    public final Fragment $this_savedStateViewModelFactory;
    public final h $backStackEntryLazy;
    public final j $navGraphArgs;

    public SavedStateViewModelFactory(Fragment fragment, h backStackEntryLazy, j navGraphArgs) {
        super(0);
        this.$this_savedStateViewModelFactory = fragment;
        this.$backStackEntryLazy = backStackEntryLazy;
        this.$navGraphArgs = navGraphArgs;
    }

    @Override // i.d0.b.a
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke may only run while it is.
        m activity = this.$this_savedStateViewModelFactory.requireActivity();
        i.d0.c.j.f(activity, "requireActivity()");
        e_2 backStackEntry = (e_2) this.$backStackEntryLazy.getValue();
        i.d0.c.j.f(backStackEntry, "backStackEntry");
        return s.n.a.e(activity, backStackEntry);
    }
}
