/*
 * Builds the personal-plan info sheet: content() wraps a Content block in SheetTheme, and Content
 * shows PersonalPlanInfoScreen with PersonalPlanInfoActions built from this sheet's navigation
 * controller. Each call of content() works out a dirty mask from changed, then either emits the
 * sheet or calls current.y(). It then hands current.W()'s result an UpdateBlock that re-enters
 * content() with bit 1 set.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import b5.e_2;

import fragments.FragmentNavigationKt;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import ic.p_2;

import intro.PersonalPlanInfoBaseBottomSheet;

import jc.l_2;

import planinfo.PersonalPlanInfoScreenKt;

import theme.SheetThemeKt;

import wb.y_2;

public final class PersonalPlanInfoBottomSheet extends PersonalPlanInfoBaseBottomSheet {
    @Override
    public final void content(h_2 composer, int changed) {
        int bits;
        i_2 current = composer.q(957828078);
        int dirty = changed;
        // When the bits under mask 14 of changed are all clear, this fragment's own state is
        // folded in: 4 when current.H(this) is true, otherwise 2.
        if ((changed & 14) == 0) {
            if (current.H(this)) {
                bits = 4;
            } else {
                bits = 2;
            }
            dirty |= bits;
        }
        // Emits unless dirty & 11 is exactly 2 and current.v() is true. For changed 0 with H
        // false, dirty is 2, so v() decides. With H true, dirty is 4 and 4 & 11 is 0, so the sheet
        // is emitted. For changed 1, dirty is 3 or 5, never 2, so it is always emitted.
        if ((dirty & 11) != 2 || !current.v()) {
            f0_2$b sourceInfo = f0_2.a_5;
            SheetThemeKt.SheetTheme(e_2.x(current, 1822468897, new Content(dirty)), current, 6);
        } else {
            current.y();
        }
        c2_2 scope = current.W();
        if (scope != null) {
            // The incoming changed is stored, not dirty, so the re-run works out its own mask
            // again.
            scope.d = new UpdateBlock(changed);
        }
    }

    // Sheet body: the info screen wired to this sheet's navigation.
    final class Content extends l_2 implements p_2 {

        public Content(int dirty) {
            super(2);
        }

        @Override
        public final Object invoke(Object composerObj, Object changedObj) {
            h_2 composer = (h_2) composerObj;
            // Same skip test as content(), applied to the changed value this block receives.
            if ((((Number) changedObj).intValue() & 11) != 2 || !composer.v()) {
                f0_2$b sourceInfo = f0_2.a_5;
                q4.j_2 navController = FragmentNavigationKt.findNavController(PersonalPlanInfoBottomSheet.this, composer);
                PersonalPlanInfoScreenKt.PersonalPlanInfoScreen(null, null, new PersonalPlanInfoActions(navController), composer, 0, 3);
            } else {
                composer.y();
            }
            return y_2.a;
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
            // Setting bit 1 makes the re-run pass the skip test in content() and emit the sheet.
            content(composer, this.changed | 1);
            return y_2.a;
        }
    }
}
