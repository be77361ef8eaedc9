/*
 * Hilt module that hands out the Wearable MessageClient, calling Wearable.getMessageClient on
 * every injection and always with the application context rather than an activity.
 */
package tech.torravel.walkfit.di.modules.provider

import android.content.Context
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MessageClientModule {

    @Provides
    fun provideMessageClient(@ApplicationContext context: Context): MessageClient = Wearable.getMessageClient(context)
}
