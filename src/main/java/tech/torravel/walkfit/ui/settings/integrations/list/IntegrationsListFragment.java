/*
 * Shows the integrations list screen. content() emits IntegrationsListScreen when bit 1 of changed
 * is set or current.v() is false, and otherwise calls current.y(). Each call then hands
 * current.W()'s result an UpdateBlock that re-enters content() with bit 1 set.
 */
package tech.torravel.walkfit.ui.settings.integrations.list;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import ic.p_2;

import integrations.IntegrationsListBaseFragment;
import integrations.IntegrationsListScreenKt;

import jc.l_2;

import wb.y_2;

public final class IntegrationsListFragment extends IntegrationsListBaseFragment {
    @Override
    public final void content(h_2 composer, int changed) {
        i_2 current = composer.q(1173533126);
        // Bit 1 comes from UpdateBlock and forces the screen to be emitted again.
        if ((changed & 1) != 0 || !current.v()) {
            f0_2$b sourceInfo = f0_2.a_5;
            IntegrationsListScreenKt.IntegrationsListScreen(null, null, current, 0, 3);
        } else {
            current.y();
        }
        c2_2 scope = current.W();
        if (scope != null) {
            // The saved changed value is reused, with bit 1 added, when the block is invoked.
            scope.d = new UpdateBlock(changed);
        }
    }

    // Restarts the content with the same arguments on recomposition.
    final class UpdateBlock extends l_2 implements p_2 {
        public final int changed;

        public UpdateBlock(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerObj, Object changedObj) {
            h_2 composer = (h_2) composerObj;
            ((Number) changedObj).intValue();
            content(composer, this.changed | 1);
            return y_2.a;
        }
    }
}
