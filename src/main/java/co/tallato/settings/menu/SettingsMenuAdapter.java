/*
 * Flattens menu groups into one list of rows for a RecyclerView and turns a click on an item row
 * into an action. The MenuClickManager decides first, and sign-in and sign-out go to its hooks.
 * Offline web items may be held back; otherwise the item's url opens through an ACTION_VIEW
 * intent.
 */
package co.tallato.settings.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import java.util.ArrayList;
import java.util.List;

/** Shows a title row per menu group and a row per item, and hands item clicks to the manager. */
public class SettingsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;

    private final MenuClickManager menuClickManager;

    /** MenuGroup rows are titles, MenuItem rows are items. */
    private final List<Object> rows = new ArrayList<>();

    public SettingsMenuAdapter(Activity activity, MenuClickManager menuClickManager) {
        this.activity = activity;
        this.menuClickManager = menuClickManager;
    }

    public void setMenuGroups(List<MenuGroup> menuGroups) {
        // For example, group A with a1 and a2 and group B with no items become rows A, a1, a2, B,
        // so B's title still shows.
        rows.clear();
        for (MenuGroup group : menuGroups) {
            rows.add(group);
            rows.addAll(group.getItems());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, which lets onCreateViewHolder inflate viewType
        // directly.
        return rows.get(position) instanceof MenuGroup ? R.layout.settings_menu_group_title : R.layout.settings_menu_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both row layouts must have a TextView as their root.
        TextView row = (TextView) holder.itemView;
        Object value = rows.get(position);
        if (value instanceof MenuGroup) {
            row.setText(((MenuGroup) value).getTitle());
        } else {
            MenuItem item = (MenuItem) value;
            row.setText(item.getTitle());
            // Only item rows get a listener. Titles use another view type, so a recycled title row
            // never carries an item's listener.
            row.setOnClickListener(v -> onItemClicked(item));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    private void onItemClicked(MenuItem item) {
        // A true return ends the click here, before any of the handling below.
        if (menuClickManager.onMenuItemClicked(item)) {
            return;
        }
        String screen = item.getAction().getScreen();
        if ("sign_out".equals(screen)) {
            menuClickManager.onLogOutInitiated();
            return;
        }
        // Sign-in also logs the analytics event with source "Settings" and then falls through to
        // open the item's url.
        if ("sign_in".equals(screen)) {
            menuClickManager.onLogInInitiated();
            menuClickManager.registerSignInAnalyticsEvent("Settings");
        } else if (screen == null && !ApiUtility.internetIsAvailable(activity)
                && menuClickManager.onWebViewItemRequiresConnection()) {
            // A web item (one with no screen key) opened offline stops here only when the manager
            // reports it handled; otherwise the url opens anyway.
            return;
        }
        // The url opens through the manager's attached activity, not the activity given to the
        // constructor.
        openUrl(menuClickManager.getAttachedActivity(), item);
    }

    /** Opens the item's url in the browser. */
    public static void openUrl(Activity activity, MenuItem item) {
        // A null activity opens nothing.
        if (activity != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAction().getUrl())));
        }
    }
}
