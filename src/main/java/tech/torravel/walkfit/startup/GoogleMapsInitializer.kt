/*
 * A startup initializer with no dependencies that initializes the Maps SDK with the given context.
 * It asks for the latest renderer, and because it is an initializer, this happens at app start.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.maps.MapsInitializer

class GoogleMapsInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        MapsInitializer.initialize(
            /* context = */ context,
            /* renderer = */ MapsInitializer.Renderer.LATEST, /* callback = */ null
        )
    }
}
