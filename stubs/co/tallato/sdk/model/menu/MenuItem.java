package co.tallato.sdk.model.menu;

/**
 * Stand-in for the Tallato SDK's menu item model. Its action names the app screen it stands for
 * (none for a plain web item) and the url it opens.
 */
public class MenuItem {
    private String title;
    private Action action;

    public String getTitle() { return title; }
    public Action getAction() { return action; }

    public static class Action {
        private String screen;
        private String url;

        public String getScreen() { return screen; }
        public String getUrl() { return url; }
    }
}
