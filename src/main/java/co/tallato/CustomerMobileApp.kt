/*
 * Creates the Dagger component once, before any screen runs, and starts FacebookSdk with the
 * application context.
 */
package co.tallato

import android.app.Application

import com.facebook.FacebookSdk

class CustomerMobileApp : Application() {

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        FacebookSdk.sdkInitialize(applicationContext)
    }

    companion object {
        /**
         * Reading this before onCreate has set it throws UninitializedPropertyAccessException;
         * Settings.Presenter and the settings fragment read it when they are created.
         */
        lateinit var component: AppComponent
    }
}
