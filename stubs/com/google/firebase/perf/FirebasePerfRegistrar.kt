// Stand-in for com.google.firebase:firebase-perf (not served): its component registrar, which
// here registers no performance-monitoring component.
package com.google.firebase.perf

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class FirebasePerfRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = emptyList()
}
