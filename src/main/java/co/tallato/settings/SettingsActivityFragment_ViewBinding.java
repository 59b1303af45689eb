/*
 * Connects a SettingsActivityFragment to the views of an inflated layout and later cuts those
 * links again. The constructor looks up each required view under source by its R.id and stores it
 * in a field of target. It gives twelve rows a click listener that calls a matching method on
 * target, and keeps each of those rows in a view… field of this object. unbind reverses the work:
 * it nulls every view field on target, detaches each of the twelve listeners, and may run only
 * once. The constructor must run on the UI thread before target uses any bound view, and unbind
 * after the last such use.
 */
package co.tallato.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

/**
 * A non-null target means the bindings are live; a null target means unbind has already run.
 */
public class SettingsActivityFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, which relies on it to reject a
     * second call.
     */
    private SettingsActivityFragment target;

    /**
     * Each view… field keeps one row that got a click listener so unbind can detach it. Nine hold
     * the same objects as the matching target fields; three hold rows that have no target field of
     * their own.
     */
    private View view2131296926;

    private View view2131296855;

    private View view2131296924;

    private View view2131296910;

    private View view2131296901;

    private View view2131296895;

    private View view2131296921;

    private View view2131296918;

    private View view2131296919;

    private View view2131296923;

    private View view2131296856;

    private View view2131296847;

    /**
     * A findRequiredView or findRequiredViewAsType call throws when its id is absent from source,
     * with the quoted field or method text in the message, so a layout missing any of these ids
     * cannot be bound at all. castView likewise throws when the view is not the expected class.
     */
    @UiThread
    public SettingsActivityFragment_ViewBinding(final SettingsActivityFragment target,
            View source) {
        this.target = target;

        // Reused for every clickable row: each row is found, cast into its target field, saved in
        // a view… field, then given its listener.
        View view;
        // Views without a click method are looked up and cast in a single step, with no listener
        // and no copy kept here.
        target.linearLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'linearLayoutUserInfo'", LinearLayout.class);
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'textViewUserName'", TextView.class);
        target.textViewUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'textViewUserEmail'", TextView.class);
        target.scrollViewSettings = Utils.findRequiredViewAsType(source, R.id.scr_settings, "field 'scrollViewSettings'", ScrollView.class);
        target.linearLayoutPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'linearLayoutPersonal'", LinearLayout.class);
        target.linearLayoutMoreInformation = Utils.findRequiredViewAsType(source, R.id.ll_more_information, "field 'linearLayoutMoreInformation'", LinearLayout.class);
        target.textViewPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'textViewPersonal'", TextView.class);
        // tv_payment_methods is bound here and again as the fourth entry of textViews, so both
        // refer to the same TextView.
        target.textViewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'textViewPaymentMethods'", TextView.class);
        target.textViewMoreInformation = Utils.findRequiredViewAsType(source, R.id.tv_more_information, "field 'textViewMoreInformation'", TextView.class);
        // The description names both the field and the click method, so a missing row reports both
        // in the exception.
        view = Utils.findRequiredView(source, R.id.ll_your_profile, "field 'linearLayoutYourProfile' and method 'userProfile'");
        target.linearLayoutYourProfile = Utils.castView(view, R.id.ll_your_profile, "field 'linearLayoutYourProfile'", LinearLayout.class);
        // Saved before the listener is set so unbind can still reach this exact view after it has
        // nulled the target field.
        view2131296926 = view;
        // DebouncingOnClickListener calls doClick only while a flag shared by all such listeners
        // is set, clears the flag, and posts a runnable that sets it again. A burst of taps on any
        // of these rows therefore reaches target at most once per main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not this.target. A click still
                // reaches the fragment after unbind has nulled the field, so only removing the
                // listener in unbind stops these calls.
                target.userProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'linearLayoutChangePassword' and method 'changePassword'");
        target.linearLayoutChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'linearLayoutChangePassword'", LinearLayout.class);
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage' and method 'ticketStorageClick'");
        target.linearLayoutTicketStorage = Utils.castView(view, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
        view2131296924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ticketStorageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchase_history, "field 'linearLayoutPurchaseHistory' and method 'setLinearLayoutPurchaseHistory'");
        target.linearLayoutPurchaseHistory = Utils.castView(view, R.id.ll_purchase_history, "field 'linearLayoutPurchaseHistory'", LinearLayout.class);
        view2131296910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLinearLayoutPurchaseHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payment_method, "field 'linearLayoutPaymentMethod' and method 'paymentMethods'");
        target.linearLayoutPaymentMethod = Utils.castView(view, R.id.ll_payment_method, "field 'linearLayoutPaymentMethod'", LinearLayout.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.paymentMethods();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notifications, "field 'linearLayoutNotifications' and method 'notifications'");
        target.linearLayoutNotifications = Utils.castView(view, R.id.ll_notifications, "field 'linearLayoutNotifications'", LinearLayout.class);
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.notifications();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_social_networks, "field 'linearLayoutSocialNetworks' and method 'socialNetworks'");
        target.linearLayoutSocialNetworks = Utils.castView(view, R.id.ll_social_networks, "field 'linearLayoutSocialNetworks'", LinearLayout.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.socialNetworks();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'linearLayoutSignIn' and method 'signIn'");
        target.linearLayoutSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'linearLayoutSignIn'", LinearLayout.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_out, "field 'linearLayoutSignOut' and method 'signOut'");
        target.linearLayoutSignOut = Utils.castView(view, R.id.ll_sign_out, "field 'linearLayoutSignOut'", LinearLayout.class);
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signOut();
            }
        });
        // The branding and version views are plain lookups with no listener.
        target.imageViewBrandingLogo = Utils.findRequiredViewAsType(source, R.id.iv_branding_logo, "field 'imageViewBrandingLogo'", ImageView.class);
        target.textViewBrandingName = Utils.findRequiredViewAsType(source, R.id.tv_branding_name, "field 'textViewBrandingName'", TextView.class);
        target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'textViewAppName'", TextView.class);
        target.textViewAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'textViewAppVersion'", TextView.class);
        target.linearLayoutSettingsParent = Utils.findRequiredViewAsType(source, R.id.llSettingsParent, "field 'linearLayoutSettingsParent'", LinearLayout.class);
        // These three rows get click methods but no single-view field on target, so only the view…
        // fields here keep them. The terms and acknowledgements rows reappear in linearLayoutList
        // below.
        view = Utils.findRequiredView(source, R.id.ll_terms_of_Service, "method 'termsOfService'");
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.termsOfService();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'contactUs'");
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contactUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_acknowledgements, "method 'acknowledgements'");
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acknowledgements();
            }
        });
        // imageViews and textViews each hold twelve views in the same row order, change password
        // first and contact us last. Index i in both lists therefore belongs to the same row; for
        // example, index 6 is iv_login in one and tv_sign_in in the other.
        target.imageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_change_password, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_ticket_storage, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_purchase_history, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_payments_method, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_notifications, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_social_networks, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_terms, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_ack, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_your_profile, "field 'imageViews'", ImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.iv_contact_us, "field 'imageViews'", ImageView.class));
        target.textViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_ticket_storage, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_purchase_history, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_notifications, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_social_networks, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_acknowledgments, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_user_profile, "field 'textViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'textViews'", TextView.class));
        // linearLayoutList holds eleven rows in a different order: your profile first, social
        // networks last, and no contact us row. Its indexes do not match those of imageViews or
        // textViews; index 0 is the profile row, while imageViews index 0 is the change-password
        // icon. These rows are found again by id, so the entries are the same objects already in
        // the single-row fields.
        target.linearLayoutList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.ll_your_profile, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_ticket_storage, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_purchase_history, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_notifications, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_sign_out, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_terms_of_Service, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_acknowledgements, "field 'linearLayoutList'", LinearLayout.class), 
                Utils.findRequiredViewAsType(source, R.id.ll_social_networks, "field 'linearLayoutList'", LinearLayout.class));
    }

    /**
     * A second call throws IllegalStateException because the first call nulled target. The check
     * and the nulling come before any other work, so a rejected call changes nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in target that reads any of these fields, including the three lists,
        // sees null rather than a view.
        target.linearLayoutUserInfo = null;
        target.textViewUserName = null;
        target.textViewUserEmail = null;
        target.scrollViewSettings = null;
        target.linearLayoutPersonal = null;
        target.linearLayoutMoreInformation = null;
        target.textViewPersonal = null;
        target.textViewPaymentMethods = null;
        target.textViewMoreInformation = null;
        target.linearLayoutYourProfile = null;
        target.linearLayoutChangePassword = null;
        target.linearLayoutTicketStorage = null;
        target.linearLayoutPurchaseHistory = null;
        target.linearLayoutPaymentMethod = null;
        target.linearLayoutNotifications = null;
        target.linearLayoutSocialNetworks = null;
        target.linearLayoutSignIn = null;
        target.linearLayoutSignOut = null;
        target.imageViewBrandingLogo = null;
        target.textViewBrandingName = null;
        target.textViewAppName = null;
        target.textViewAppVersion = null;
        target.linearLayoutSettingsParent = null;
        target.imageViews = null;
        target.textViews = null;
        target.linearLayoutList = null;

        // Each listener is removed before its field is nulled, because the field is this object's
        // only reference to that view. Without this step the rows would keep calling into target
        // after unbind.
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
        view2131296910.setOnClickListener(null);
        view2131296910 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
    }
}
