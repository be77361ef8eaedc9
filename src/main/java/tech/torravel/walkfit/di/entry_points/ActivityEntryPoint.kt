/*
 * Hilt entry point on the activity component, letting non-injected code fetch Freemium from that
 * component.
 */
package tech.torravel.walkfit.di.entry_points

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import tech.torravel.walkfit.ui.payment.freemium.Freemium

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityEntryPoint {
    fun getFreemium(): Freemium
}
