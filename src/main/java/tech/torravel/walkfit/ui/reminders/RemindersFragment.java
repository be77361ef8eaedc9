/*
 * Hosts the reminders screens. content() keeps a hidden sheet state, a BottomSheetNavigator and a
 * ScreenNavigator in the composition so they are reused between passes. It builds a nav controller
 * around the sheet navigator, provides the ScreenNavigator through LocalNavigator, and renders
 * RemindersContent. An UpdateBlock re-enters content() with bit 1 set.
 */
package tech.torravel.walkfit.ui.reminders;

import a2.o_2;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import g0.l3_2;
import g0.t5_2;
import g0.w3_2;
import g0.x3;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;
import i0.m0_2;
import i0.z1_2;

import ic.p_2;

import jc.k_2;
import jc.l_2;

import navigation.LocalNavigatorKt;
import navigation.ScreenNavigator;

import q4.e0_2;
import q4.w_2;

import reminders.RemindersBaseFragment;

import u.v0_2;

import wb.y_2;

public final class RemindersFragment extends RemindersBaseFragment {
    @Override
    public final void content(h_2 composer, int changed) {
        i_2 current = composer.q(-105059187);
        // Bit 1, which UpdateBlock sets, forces emission. Otherwise current.v() decides whether to
        // emit or to skip with current.y().
        if ((changed & 1) != 0 || !current.v()) {
            f0_2$b sourceInfo = f0_2.a_5;
            v0_2<Float> animationSpec = t5_2.a;
            current.e(-1053217086);
            // The sheet state starts as x3.Hidden and uses t5_2.a as its animation spec.
            final w3_2 sheetState = l3_2.c(x3.Hidden, animationSpec, current, 70, 4);
            current.e(1157296644);
            boolean stateChanged = current.H(sheetState);
            Object cachedNavigator = current.d0();
            // A new BottomSheetNavigator is built and stored with K0 only when H(sheetState) is
            // true or d0() returned h_2.a_2.a. Otherwise the navigator stored earlier is reused.
            if (stateChanged || cachedNavigator == h_2.a_2.a) {
                cachedNavigator = new BottomSheetNavigator(sheetState);
                current.K0(cachedNavigator);
            }
            current.T(false);
            BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) cachedNavigator;
            current.T(false);
            // The sheet navigator is passed in a one-element array, so the controller is created
            // with it.
            final w_2 rememberAnimatedNavController = o_2.rememberAnimatedNavController(new e0_2[]{bottomSheetNavigator}, current);
            i0.v0_2 localNavigator = LocalNavigatorKt.LocalNavigator;
            k_2.h(rememberAnimatedNavController, "navController");
            current.e(150038767);
            current.e(-492369756);
            Object cachedScreenNavigator = current.d0();
            // Built only when d0() returns h_2.a_2.a. Unlike the sheet navigator it is not rebuilt
            // on any other condition, so it keeps the controller it was first given.
            if (cachedScreenNavigator == h_2.a_2.a) {
                cachedScreenNavigator = new ScreenNavigator(rememberAnimatedNavController);
                current.K0(cachedScreenNavigator);
            }
            current.T(false);
            ScreenNavigator screenNavigator = (ScreenNavigator) cachedScreenNavigator;
            current.T(false);
            // Makes screenNavigator the value of LocalNavigator for everything inside
            // RemindersContent.
            m0_2.a(new z1_2[]{LocalNavigatorKt.LocalNavigator.b(screenNavigator)}, b5.e_2.x(current, 955543885, new RemindersContent(bottomSheetNavigator, rememberAnimatedNavController)), current, 56);
        } else {
            current.y();
        }
        c2_2 scope = current.W();
        if (scope != null) {
            // Stores the original changed. The re-run adds bit 1 so it emits again.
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
