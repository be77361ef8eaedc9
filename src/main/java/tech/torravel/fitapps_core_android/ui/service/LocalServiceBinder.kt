package tech.torravel.fitapps_core_android.ui.service

import android.app.Service
import android.os.Binder

/** Binder of a service bound from the same process: it hands out the service itself. */
class LocalServiceBinder<S : Service>(val service: S) : Binder()
