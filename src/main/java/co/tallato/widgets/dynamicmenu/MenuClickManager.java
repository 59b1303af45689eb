package co.tallato.widgets.dynamicmenu;

import android.app.Activity;

import co.tallato.sdk.model.menu.MenuItem;

/** Receives the clicks of a dynamic menu. */
public interface MenuClickManager {

    Activity getAttachedActivity();

    /** Called for a web item while offline; true when the click is dealt with. */
    boolean onWebViewItemRequiresConnection();

    void onLogOutInitiated();

    void onLogInInitiated();

    /** Called first for every click; true when the click is dealt with. */
    boolean onMenuItemClicked(MenuItem menuItem);

    void registerSignInAnalyticsEvent(String source);
}
