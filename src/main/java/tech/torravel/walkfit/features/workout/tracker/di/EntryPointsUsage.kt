package tech.torravel.walkfit.features.workout.tracker.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

// Resolves the entry point from the application component on every call.
internal inline fun <reified T : Any> Context.entryPoint() = EntryPointAccessors
    .fromApplication(this, T::class.java)
