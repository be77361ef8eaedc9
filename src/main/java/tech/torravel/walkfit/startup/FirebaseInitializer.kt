/*
 * Initializes the default FirebaseApp; it has no dependencies, and the other Firebase initializers
 * list it so they run after it.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
