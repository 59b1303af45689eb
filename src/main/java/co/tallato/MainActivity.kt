/*
 * MasterActivity inflates activity_fragment with the toolbar in hamburger mode, and then this
 * activity titles the toolbar and adds SettingsFragment into fragment_container.
 */
package co.tallato

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.settings.SettingsFragment

/** The launcher: opens the settings screen. */
class MainActivity : MasterActivity() {

    override fun useHamburgerMenu(): Boolean = true

    override fun getLayoutRes(): Int = R.layout.activity_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = getString(R.string.settings_title)
        // This runs only on a fresh start; after recreation the FragmentManager restores the
        // existing fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SettingsFragment()).commit()
        }
    }
}
