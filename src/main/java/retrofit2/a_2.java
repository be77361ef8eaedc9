/*
 * Runnable that hands a call's outcome to a Callback: with index 0 it reports the stored Response,
 * or an IOException with message Canceled when call.e.R() returns true; any other index reports
 * the payload as a Throwable failure.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {

    public final int d;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 e;
    public final Callback f;
    public final Object i;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper, Callback callback, Object payload, int index) {
        this.d = index;
        this.e = wrapper;
        this.f = callback;
        this.i = payload;
    }

    @Override
    public final void run() {
        // The payload i must be a Response when d is 0 and a Throwable otherwise, or the cast
        // throws ClassCastException.
        switch (d) {
            case 0:
                DefaultCallAdapterFactory.ExecutorCallbackCall call = this.e.b;
                if (call.e.R()) {
                    f.onFailure(call, new IOException("Canceled"));
                } else {
                    f.onResponse(call, (Response) i);
                }

                break;
            default:
                DefaultCallAdapterFactory.ExecutorCallbackCall failedCall = this.e.b;
                f.onFailure(failedCall, (Throwable) i);
        }
    }
}
