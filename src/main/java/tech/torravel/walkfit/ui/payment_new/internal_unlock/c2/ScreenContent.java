/*
 * Draws InternalUnlockContent for one unlock model, passing its products, UI state and screen
 * config together with back, item-action and continue callbacks. Each callback object wraps the
 * model. It is stored in a slot and rebuilt only when p0.H(content) returns true or the slot is
 * empty. It is then passed through ComposeCallbacks.rememberAction or rememberItemAction before
 * rendering.
 */
package tech.torravel.walkfit.ui.payment_new.internal_unlock.c2;

import callbacks.ComposeCallbacks;

import g.d_2;

import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import purchases.Purchases;

import tech.torravel.walkfit.utils.compose.StableValue;

import unlock.InternalUnlockModel;
import unlock.UnlockScreenModel;

import unlockui.InternalUnlockContent;

import y.v1_2;

public final class ScreenContent extends Lambda implements Function2<h_2, Integer, Unit> {
    public final UnlockScreenModel content;

    /**
     * The field is typed as UnlockScreenModel, so the InternalUnlockModel given here must be
     * assignable to it.
     */
    public ScreenContent(InternalUnlockModel model) {
        super(2);
        this.content = model;
    }

    @Override
    public final Unit invoke(h_2 $composer, Integer $changed) {
        h_2 p0 = $composer;
        int i = $changed;
        // The body runs unless the masked $changed equals 2 and p0.v() is true; in that case
        // p0.y() is called instead.
        if ((i & 11) != 2 || !p0.v()) {
            f0_2$b marker = f0_2.a_5;
            t0.h_2 modifier = v1_2.g(d_2.r(d_2.w(t0.h_2.a_2.a)));
            nh.c_2<StableValue<Purchases.IAPProduct>> products = this.content.getProducts();
            p0.e(1157296644);
            boolean it = p0.H(this.content);
            Object rememberedValue = p0.f();
            // BackCallback is rebuilt only for a changed model or an empty slot, so the same
            // instance reaches rememberAction across passes.
            if (it || rememberedValue == h_2.a_2.a) {
                Object rememberedValue2 = new BackCallback(this.content);
                p0.B(rememberedValue2);
                rememberedValue = rememberedValue2;
            }
            p0.F();
            Function0 onBack = ComposeCallbacks.rememberAction(p0, (Function0) rememberedValue);
            p0.e(1157296644);
            boolean it2 = p0.H(this.content);
            Object rememberedValue3 = p0.f();
            if (it2 || rememberedValue3 == h_2.a_2.a) {
                Object rememberedValue4 = new ActionCallback(this.content);
                p0.B(rememberedValue4);
                rememberedValue3 = rememberedValue4;
            }
            p0.F();
            // Item actions go through rememberItemAction with a leading argument of 0, unlike the
            // back and continue callbacks.
            Function1 onAction = ComposeCallbacks.rememberItemAction(0, p0, (Function1) rememberedValue3);
            p0.e(1157296644);
            boolean it3 = p0.H(this.content);
            Object rememberedValue5 = p0.f();
            if (it3 || rememberedValue5 == h_2.a_2.a) {
                Object rememberedValue6 = new ContinueCallback(this.content);
                p0.B(rememberedValue6);
                rememberedValue5 = rememberedValue6;
            }
            p0.F();
            // The continue callback is wrapped inline; all values come from the same model
            // captured at construction.
            InternalUnlockContent.render(modifier, products, onBack, onAction, ComposeCallbacks.rememberAction(p0, (Function0) rememberedValue5), this.content.getUiState(), this.content.getScreenConfig(), p0, 0);
        } else {
            $composer.y();
        }
        return Unit.INSTANCE;
    }

}
