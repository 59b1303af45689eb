/*
 * Drives a settings page built from fixed rows rather than the adapter. After injection it fills
 * the branding and version texts once per view, and on each resume it shows the signed-in or
 * signed-out rows from the user TallatoSDK reports. Each row's click is turned into a configured
 * menu item opened by SettingsMenuAdapter.openUrl. Sign-out calls the SDK directly and redraws the
 * rows at once.
 */
package co.tallato.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.settings.menu.SettingsMenuAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The static settings screen: one row per setting, bound by SettingsActivityFragment_ViewBinding.
 * Each row opens the configured menu item of its screen.
 */
public class SettingsActivityFragment extends Fragment {

    /**
     * These are views of fragment_settings, set by ButterKnife.bind in onCreateView and cleared by
     * unbind in onDestroyView; read them only in between.
     */
    LinearLayout linearLayoutUserInfo;
    TextView textViewUserName;
    TextView textViewUserEmail;
    ScrollView scrollViewSettings;
    LinearLayout linearLayoutPersonal;
    LinearLayout linearLayoutMoreInformation;
    TextView textViewPersonal;
    TextView textViewPaymentMethods;
    TextView textViewMoreInformation;
    LinearLayout linearLayoutYourProfile;
    LinearLayout linearLayoutChangePassword;
    LinearLayout linearLayoutTicketStorage;
    LinearLayout linearLayoutPurchaseHistory;
    LinearLayout linearLayoutPaymentMethod;
    LinearLayout linearLayoutNotifications;
    LinearLayout linearLayoutSocialNetworks;
    LinearLayout linearLayoutSignIn;
    LinearLayout linearLayoutSignOut;
    ImageView imageViewBrandingLogo;
    TextView textViewBrandingName;
    TextView textViewAppName;
    TextView textViewAppVersion;
    LinearLayout linearLayoutSettingsParent;
    List<ImageView> imageViews;
    List<TextView> textViews;
    List<LinearLayout> linearLayoutList;

    @Inject
    ConfHelper confHelper;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills confHelper before onViewCreated reads the domain and the menu groups.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageViewBrandingLogo.setImageResource(R.mipmap.tallato_logo);
        // The region decides the branding text: "EU" gets one string and any other value, null
        // included, gets the other. Calling equals on the literal keeps a null region from
        // throwing.
        String region = confHelper.getDomain().getRegion();
        textViewBrandingName.setText("EU".equals(region) ? R.string.settings_bytetoken : R.string.settings_tallato);
        textViewAppName.setText(getString(R.string.settings_mobile_app, getString(R.string.app_name)));
        // With a version name of 1.4.2 the label reads "V 1.4.2", while screen readers hear the
        // longer settings_app_version_is sentence.
        textViewAppVersion.setText(String.format("V %s", SettingsFragment.APP_VERSION_NAME));
        textViewAppVersion.setContentDescription(getString(R.string.settings_app_version_is, SettingsFragment.APP_VERSION_NAME));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the sign-in page shows the new state
        // without rebuilding the view.
        showSignInState();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showSignInState() {
        // A null user means signed out, which hides the user info and sign-out rows and shows
        // sign-in. A non-null user shows the name, the email and the sign-out row.
        User user = TallatoSDK.SDKUtility.getUserInfo();
        linearLayoutUserInfo.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            textViewUserName.setText(user.getFullName());
            textViewUserEmail.setText(user.getEmail());
        }
        linearLayoutSignIn.setVisibility(user == null ? View.VISIBLE : View.GONE);
        linearLayoutSignOut.setVisibility(user == null ? View.GONE : View.VISIBLE);
    }

    private void open(String screen) {
        // Searches all configured groups in order, without the sign-in filter of
        // Settings.Presenter, and opens only the first item whose screen matches. An unknown key
        // opens nothing.
        for (MenuGroup group : confHelper.getSettingsMenuGroups()) {
            for (MenuItem item : group.getItems()) {
                if (screen.equals(item.getAction().getScreen())) {
                    SettingsMenuAdapter.openUrl(getActivity(), item);
                    return;
                }
            }
        }
    }

    /**
     * These row handlers each pass a fixed screen key that must equal the action screen in
     * configuration.json exactly, spelling included, such as "acknowledgments" below.
     */
    void userProfile() { open("profile"); }
    void changePassword() { open("change_password"); }
    void ticketStorageClick() { open("ticket_storage"); }
    void setLinearLayoutPurchaseHistory() { open("purchase_history"); }
    void paymentMethods() { open("payment_methods"); }
    void notifications() { open("notifications"); }
    void socialNetworks() { open("social_networks"); }
    void signIn() { open("sign_in"); }

    void signOut() {
        // The rows are redrawn right after logout, because onResume does not run again while the
        // screen stays visible.
        TallatoSDK.logout(getActivity().getApplicationContext());
        showSignInState();
    }

    void termsOfService() { open("terms_of_service"); }
    void contactUs() { open("contact_us"); }
    void acknowledgements() { open("acknowledgments"); }
}
