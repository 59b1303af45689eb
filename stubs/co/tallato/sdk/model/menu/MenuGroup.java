package co.tallato.sdk.model.menu;

import java.util.List;

/** Stand-in for the Tallato SDK's menu group model. */
public class MenuGroup {
    private final String title;
    private final List<MenuItem> items;

    public MenuGroup(String title, List<MenuItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() { return title; }
    public List<MenuItem> getItems() { return items; }
}
