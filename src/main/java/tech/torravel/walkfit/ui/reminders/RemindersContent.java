/*
 * Reminders block: unless skipped, it puts a RemindersNavHostContent, built from the stored
 * bottom-sheet navigator and nav controller, inside AppTheme. When skipped it calls composer.y()
 * instead.
 */
package tech.torravel.walkfit.ui.reminders;

import b5.e_2;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;

import ic.p_2;

import jc.l_2;

import q4.w_2;

import theme.AppThemeKt;

import wb.y_2;

public final class RemindersContent extends l_2 implements p_2 {
    /**
     * Kept so every invocation passes the same navigator and controller down to
     * RemindersNavHostContent.
     */
    public final BottomSheetNavigator navigator;
    public final w_2 navController;

    public RemindersContent(BottomSheetNavigator bottomSheetNavigator, w_2 navController) {
        super(2);
        this.navigator = bottomSheetNavigator;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        h_2 composer = (h_2) composerObj;
        // Emits unless changed & 11 is exactly 2 and composer.v() is true. For example, a changed
        // value of 0 gives 0 and is always emitted.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.v()) {
            f0_2$b sourceInfo = f0_2.a_5;
            AppThemeKt.AppTheme(e_2.x(composer, 993525004, new RemindersNavHostContent(this.navigator, this.navController)), composer, 6);
        } else {
            composer.y();
        }
        return y_2.a;
    }
}
