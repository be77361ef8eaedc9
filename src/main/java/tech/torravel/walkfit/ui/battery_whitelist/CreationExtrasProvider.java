/*
 * Supplies the creation extras for the view model from the shared owner. If that owner is an m_2
 * and returns non-null default extras, those are used; otherwise the fixed l4.a_2.a_3.b value is
 * returned.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.m_2;

import jc.l_2;

import wb.g_2;

public final class CreationExtrasProvider extends l_2 implements ic.a_2 {
    public final g_2 $owner$delegate;

    public CreationExtrasProvider(g_2 owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    @Override // ic.a_2
    public final Object invoke() {
        b1_2 owner = x0_2.a(this.$owner$delegate);
        m_2 defaultsOwner = owner instanceof m_2 ? (m_2) owner : null;
        l4.a_2 defaultViewModelCreationExtras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? l4.a_2.a_3.b : defaultViewModelCreationExtras;
    }
}
