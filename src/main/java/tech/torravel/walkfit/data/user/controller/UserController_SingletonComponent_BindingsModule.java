/*
 * Hilt module that supplies the billing library's UserController with the app's AppUserController;
 * because that binding is unscoped, each injection gets a new controller.
 */
package tech.torravel.walkfit.data.user.controller;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.fitapps_billing.subs_manager.UserController;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface UserController_SingletonComponent_BindingsModule {
    @Binds
    UserController bindUserController(AppUserController implementation);
}
