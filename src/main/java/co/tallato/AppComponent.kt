/*
 * Builds the app's Dagger graph: AppModule wraps the application Context and supplies one
 * ConfHelper and one AnalyticsPlatformAdapter for the component's lifetime, and AppComponent fills
 * the @Inject fields of the listed fragments and of Settings.Presenter.
 */
package co.tallato

import android.content.Context

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.helpers.ConfHelper
import co.tallato.receipt.ReceiptFragment
import co.tallato.settings.Settings
import co.tallato.settings.SettingsActivityFragment
import co.tallato.settings.SettingsFragment

import dagger.Component
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(fragment: ReceiptFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: SettingsActivityFragment)
    fun inject(presenter: Settings.Presenter)
}

@Module
class AppModule(private val context: Context) {

    @Provides
    @Singleton
    fun confHelper(): ConfHelper = ConfHelper(context)

    @Provides
    @Singleton
    fun analyticsPlatformAdapter(): AnalyticsPlatformAdapter = AnalyticsPlatformAdapter()
}
