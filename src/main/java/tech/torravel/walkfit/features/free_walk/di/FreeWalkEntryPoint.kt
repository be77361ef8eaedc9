/*
 * Lets code outside Hilt injection, such as composables, pull activity-scoped dependencies: the
 * service binding helper and the concrete free walk navigator.
 */
package tech.torravel.walkfit.features.free_walk.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.navigation.FreeWalkNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
interface FreeWalkEntryPoint {
    fun bindServiceHelper(): BindServiceHelper
    fun freeWalkNavigator(): FreeWalkNavigatorImpl
}
