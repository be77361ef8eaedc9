package tech.torravel.fitapps_core_compose.extensions;

import androidx.lifecycle.d_2;
import androidx.lifecycle.y_2;

public final class NavControllerKt$OnResume$1$observer$1 implements d_2 {

    @Override
    public final void b(y_2 owner) {

        throw null;

    }
}
