/*
 * Renders the promo unlock screen from a model and its hosting fragment. invoke builds close,
 * select and continue callbacks tied to the model. It passes them to PromoUnlockView along with
 * the model's events, text, lose-weight text and progress, and the fragment's animationFinished
 * value.
 */
package tech.torravel.walkfit.ui.payment_new.promo_unlock.c1;

import a2.o_2;

import g.d_2;

import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;

import ic.p_2;

import jc.l_2;

import promomodel.PromoUnlockModel;
import promomodel.PromoUnlockModelImpl;

import promounlock.PromoUnlockViewKt;

import tech.torravel.walkfit.utils.compose.Event;

import wb.y_2;

import y.v1_2;

public final class PromoUnlockContent extends l_2 implements p_2 {
    public final PromoUnlockModel contentModel;
    public final PromoUnlockC1Fragment fragment;

    public PromoUnlockContent(PromoUnlockModelImpl model, PromoUnlockC1Fragment promoUnlockC1Fragment) {
        super(2);
        this.contentModel = model;
        this.fragment = promoUnlockC1Fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.v()) {
            composer.y();
        } else {
            f0_2$b trace = f0_2.a_5;
            t0.h_2 modifier = v1_2.g(d_2.r(d_2.w(t0.h_2.a_2.a)));
            nh.c_2<Event<wf.a_2.b_2>> flow = this.contentModel.getEvents();

            PromoUnlockModel closeModel = this.contentModel;
            composer.e(1157296644);
            boolean closeChanged = composer.H(closeModel);
            Object closeCallback = composer.f();
            // CloseCallback, SelectCallback and ContinueCallback follow one pattern. Each is
            // rebuilt when H reports a different model or f returns the empty marker, stored with
            // B, and then wrapped by o_2.j or o_2.k before use.
            if (closeChanged || closeCallback == h_2.a_2.a) {
                closeCallback = new CloseCallback(closeModel);
                composer.B(closeCallback);
            }
            composer.F();
            ic.a_2 onClose = o_2.j(composer, (ic.a_2) closeCallback);

            PromoUnlockModel selectModel = this.contentModel;
            composer.e(1157296644);
            boolean selectChanged = composer.H(selectModel);
            Object selectCallback = composer.f();
            if (selectChanged || selectCallback == h_2.a_2.a) {
                selectCallback = new SelectCallback(selectModel);
                composer.B(selectCallback);
            }
            composer.F();
            ic.l_2 onSelect = o_2.k(0, composer, (ic.l_2) selectCallback);

            PromoUnlockModel continueModel = this.contentModel;
            composer.e(1157296644);
            boolean continueChanged = composer.H(continueModel);
            Object continueCallback = composer.f();
            if (continueChanged || continueCallback == h_2.a_2.a) {
                continueCallback = new ContinueCallback(continueModel);
                composer.B(continueCallback);
            }
            composer.F();

            // The fragment's animationFinished is read each time invoke runs, so PromoUnlockView
            // gets false until the enter animation has ended.
            PromoUnlockViewKt.PromoUnlockView(modifier, flow, onClose, onSelect, o_2.j(composer, (ic.a_2) continueCallback), this.contentModel.getText(), this.contentModel.getLoseWeightTextAndProgress(), (Boolean) this.fragment.animationFinished.getValue(), composer, 0);
        }
        return y_2.a;
    }
}
