/*
 * Holds a fragment and a destination id and does the entry lookup only when invoke runs, not at
 * construction. GoalsPersonalDetailsFragment creates it with the settings_personal_details_graph
 * id and feeds the result to BackStackViewModelStore and SavedStateViewModelFactory.
 */
package tech.torravel.walkfit.ui.settings.personal_details;

import androidx.fragment.app.Fragment;

import i.d0.b.a;
import i.d0.c.k;

// Looks up the back stack entry of the given navigation destination.
public final class NavControllerLookup extends k implements a {
    public final Fragment $this_navControllerLookup;
    public final int $destinationId;

    public NavControllerLookup(Fragment fragment, int destinationId) {
        super(0);
        this.$this_navControllerLookup = fragment;
        this.$destinationId = destinationId;
    }

    @Override // i.d0.b.a
    public Object invoke() {
        return s.n.a.k(this.$this_navControllerLookup).c(this.$destinationId);
    }
}
