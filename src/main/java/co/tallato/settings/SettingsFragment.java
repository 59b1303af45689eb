/*
 * Shows the settings screen: a menu of grouped items supplied by the presenter, branding, app name
 * and version text, plus the popups the presenter requests. onViewCreated sets up the menu adapter
 * and fills the fixed text. onResume asks the presenter for user data and the security-question
 * check only when signed in and online, but always reloads the menu groups, which return through
 * setMenuGroups. Menu clicks pass through onMenuItemClicked, which can block them while offline.
 * Sign-out goes through a confirmation popup that ends the Facebook and SDK sessions and refreshes
 * the menu.
 */
package co.tallato.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.config.Domain;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseMvpFragment<Settings.View, Settings.Presenter> implements Settings.View, MenuClickManager {

    /**
     * Used for both the visible version text and its spoken content description.
     */
    static final String APP_VERSION_NAME = "4.22.3";

    @BindView(R.id.settings_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.settingsMenuGroupRecyclerView)
    LinearRecyclerView menuGroupList;

    /**
     * Created in initMenuList during onViewCreated; setMenuGroups calls into it without a null
     * check, so groups must not arrive before the view exists.
     */
    private SettingsMenuAdapter settingMenuGroupAdapter;

    @Inject
    ConfHelper confHelper;

    @BindView(R.id.iv_branding_logo)
    ImageView ivBrandingLogo;

    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @BindView(R.id.tv_branding_name)
    TextView tvBrandingName;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    /**
     * The popup shown most recently. Every show path calls dismissDialog first, so at most one of
     * these popups is open at a time, and onDestroy dismisses it.
     */
    MaterialDialog dialog;

    private Calendar start;

    @Override
    @NonNull
    public Settings.Presenter createPresenter() {
        return new Settings.Presenter();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Left empty: user data loaded in onResume is not shown by this screen.
     */
    @Override
    public void showUserInfo(User user) {

    }

    @Override
    public void onViewCreated(View fragmentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        // Fires once per view creation, not on each resume.
        analyticsPlatformAdapter.settingsScreenDisplayed();
        initMenuList();
        ivBrandingLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.tallato_logo));
        Domain domain = confHelper.getDomain();
        // Only an exact, case-sensitive "EU" region picks the bytetoken name. A null region or any
        // other value, including "eu", picks tallato.
        if (domain.getRegion() != null && domain.getRegion().contentEquals("EU")) {
            tvBrandingName.setText(R.string.settings_bytetoken);
        } else {
            tvBrandingName.setText(R.string.settings_tallato);
        }
        // settings_mobile_app is used as a format pattern with the app name as its single
        // argument.
        tvAppName.setText(String.format(getString(R.string.settings_mobile_app), getContext().getResources().getString(R.string.app_name)));
        tvAppVersion.setText(String.format("V %s", APP_VERSION_NAME));
        tvAppVersion.setContentDescription(String.format(getString(R.string.settings_app_version_is), APP_VERSION_NAME));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks must pass; when signed out or offline, the user and security-question
        // requests are skipped. loadMenuGroups below runs in every case, so the menu follows the
        // current sign-in state.
        if (TallatoSDK.isLoggedIn() && ApiUtility.internetIsAvailable(getActivity())) {
            presenter.loadUser();
            presenter.checkIfSecurityQuestionsAreAnswered();
        }
        presenter.loadMenuGroups();
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs first, then any open popup is closed, then the superclass
        // teardown runs.
        presenter.cleanUp();
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings_dynamic;
    }

    @Override
    protected void setAccentThemeColors() {
        scrollView.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
    }

    @Override
    protected void setBackgroundThemeColors() {
        tvBrandingName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tvAppName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tvAppVersion.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    @Override
    public boolean shouldUseTaskStack() {
        return false;
    }

    private void initMenuList() {
        settingMenuGroupAdapter = new SettingsMenuAdapter(getActivity(), this);
        menuGroupList.setAdapter(settingMenuGroupAdapter);
    }

    @Override
    public void enforceSecurityQuestions() {
        startActivity(new Intent(getActivity(), SecurityQuestionActivity.class));
    }

    @Override
    public Context getActivityContext() {
        return this.getActivity();
    }

    @Override
    public void showDefaultError(String message) {
        showDefaultErrorDialog(message);
    }

    /**
     * Offline popup shared by blocked menu items and web-view items. Unlike the error popups
     * below, it does not set cancelable(false).
     */
    private void showConnectionErrorDialog() {
        dismissDialog();
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .show();
    }

    /**
     * Only dismisses; the field still holds the old dialog until the next popup replaces it.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * With cancelable(false), back presses and outside taps do not close the popup; only OK does.
     */
    @Override
    public void showDefaultErrorDialog(String message) {
        dismissDialog();
        dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .show();
    }

    /**
     * Builds the same popup as showDefaultErrorDialog, reached through a separate view callback.
     */
    @Override
    public void showSessionExpiredError(String message) {
        dismissDialog();
        dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .show();
    }

    @Override
    public void registerSignInAnalyticsEvent(String source) {
        signInAnalyticsEvent(Calendar.getInstance(), source);
    }

    /**
     * Only the screen name is sent to analytics; the stop time is not used.
     */
    private void signInAnalyticsEvent(Calendar stop, String screen) {
        analyticsPlatformAdapter.authenticateButtonPressed(screen);
    }

    @Override
    @Nullable
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        showConnectionErrorDialog();
        return true;
    }

    /**
     * Confirm user wishes to log-out before actually logging out and resetting UI states
     */
    @Override
    public void onLogOutInitiated() {
        dismissDialog();
        dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.settings_popup_logout_confirmation_title)
                .content(R.string.settings_popup_logout_confirmation_body)
                .positiveText(R.string.settings_popup_signout)
                .negativeText(R.string.receipt_popup_cancel)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive(((dialog1, which) -> {
                    // The SDK user is read before TallatoSDK.logout so the sign-out event carries
                    // the user being signed out. With no user the event is skipped. The menu
                    // reloads afterwards to reflect the signed-out state.
                    logoutFromFacebookIfSignedIn();
                    User user = TallatoSDK.SDKUtility.getUserInfo();
                    if (user != null) {
                        analyticsPlatformAdapter.signOut(user);
                    }
                    // The application context is used for logout, and getActivity must be non-null
                    // when the button is pressed.
                    TallatoSDK.logout(getActivity().getApplicationContext());
                    presenter.loadMenuGroups();
                }))
                .show();
    }

    @Override
    public void onLogInInitiated() {
        start = Calendar.getInstance();
    }

    @Override
    public void setMenuGroups(@NonNull List<MenuGroup> menuGroups) {
        settingMenuGroupAdapter.setMenuGroups(menuGroups);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // Requests a menu reload first, then shows the lost-or-stolen popup inherited from the
        // base fragment.
        presenter.loadMenuGroups();
        showDeviceLostOrStolenErrorDialog();
    }

    /**
     * Checks if there's an internet connection before deciding if certain menu items are clickable
     */
    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        // Blocks only when offline and the item names a screen other than acknowledgments,
        // account_photo or notifications, compared without regard to case. For example, offline
        // with screen "Notifications" returns false, while offline with "purchase_history" shows
        // the connection popup and returns true. Items whose screen is null are never blocked.
        if (!ApiUtility.internetIsAvailable(getActivity()) && menuItem.getAction().getScreen() != null
                && !menuItem.getAction().getScreen().equalsIgnoreCase("acknowledgments") && !menuItem.getAction().getScreen().equalsIgnoreCase("account_photo")
                && !menuItem.getAction().getScreen().equalsIgnoreCase("notifications")) {
            showConnectionErrorDialog();
            return true;
        }
        return false;
    }

    /**
     * This method logs out of facebook iff current user has an active facebook session
     */
    private void logoutFromFacebookIfSignedIn() {
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A null current token means there is no Facebook session, so LoginManager is not called.
        if (accessToken != null) {
            LoginManager.getInstance().logOut();
        }
    }
}
