package tech.torravel.walkfit.ui.personal_plan;

import components.ScreenContainerKt;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import ic.p_2;

import jc.l_2;

import personalplan.PersonalPlanBaseFragment;
import personalplan.PersonalPlanComposables;

import wb.y_2;

public final class PersonalPlanFragment extends PersonalPlanBaseFragment {
    @Override
    public final void content(h_2 composer, int changed) {
        i_2 current = composer.q(1934752040);
        // Bit 1 of changed forces the screen to be emitted. Without it, the screen is emitted only
        // when current.v() returns false; otherwise current.y() runs instead.
        if ((changed & 1) != 0 || !current.v()) {
            f0_2$b sourceInfo = f0_2.a_5;
            ScreenContainerKt.ScreenContainer(null, null, PersonalPlanComposables.screen, current, 384, 3);
        } else {
            current.y();
        }
        // The rerun block keeps the caller's original changed value and adds bit 1 itself.
        c2_2 scope = current.W();
        if (scope != null) {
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
            // The incoming changed argument is read but ignored. Passing the stored value with bit
            // 1 set makes every rerun take the emitting branch.
            content(composer, this.changed | 1);
            return y_2.a;
        }
    }
}
