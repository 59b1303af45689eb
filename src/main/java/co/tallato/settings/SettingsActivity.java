/*
 * Opens the fixed-layout settings screen with the up arrow. MasterActivity sets up the toolbar,
 * and this activity titles it and places SettingsActivityFragment in fragment_container.
 */
package co.tallato.settings;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/** Hosts the static settings screen. */
public class SettingsActivity extends MasterActivity {

    @Override
    public boolean useHamburgerMenu() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.settings_title));
        // Skipped on recreation, because the FragmentManager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SettingsActivityFragment())
                    .commit();
        }
    }
}
