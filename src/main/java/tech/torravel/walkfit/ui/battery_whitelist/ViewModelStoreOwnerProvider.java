/*
 * Invokes the wrapped producer and casts its result to b1_2; a producer that returns some other
 * type fails here with a ClassCastException.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import androidx.lifecycle.b1_2;

import jc.l_2;

public final class ViewModelStoreOwnerProvider extends l_2 implements ic.a_2 {
    public final ic.a_2 $ownerProducer;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.$ownerProducer = ownerProvider;
    }

    @Override // ic.a_2
    public final Object invoke() {
        return (b1_2) this.$ownerProducer.invoke();
    }
}
