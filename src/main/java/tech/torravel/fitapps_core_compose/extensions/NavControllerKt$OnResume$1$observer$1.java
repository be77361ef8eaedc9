/*
 * Lifecycle observer overriding only onResume, whose body throws null, so each resume callback
 * ends in a NullPointerException.
 */
package tech.torravel.fitapps_core_compose.extensions;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NavControllerKt$OnResume$1$observer$1 implements DefaultLifecycleObserver {

    @Override
    public final void onResume(LifecycleOwner owner) {

        throw null;

    }
}
