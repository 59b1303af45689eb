/*
 * Defines the contract between the settings screen and its presenter. The presenter asks
 * TallatoSDK for the user and the security-question state, builds the visible menu from
 * ConfHelper, and pushes results through the View calls. Every SDK answer goes through one wrapper
 * that drops it once the view is detached and routes errors by type to the matching view call.
 */
package co.tallato.settings;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BasePresenter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public interface Settings {

    interface View {
        void showUserInfo(User user);

        void enforceSecurityQuestions();

        Context getActivityContext();

        void showDefaultError(String message);

        void showDefaultErrorDialog(String message);

        void showSessionExpiredError(String message);

        void setMenuGroups(@NonNull List<MenuGroup> menuGroups);

        void showDeviceLostOrStolenError();
    }

    /** Answers the settings view from the SDK; after cleanUp() late answers reach no view. */
    class Presenter extends BasePresenter<View> {

        @Inject
        ConfHelper confHelper;

        /**
         * The presenter injects itself from the application component, so it can be created only
         * after CustomerMobileApp.onCreate has built that component.
         */
        public Presenter() {
            CustomerMobileApp.Companion.getComponent().inject(this);
        }

        public void loadUser() {
            TallatoSDK.getUser(answer(user -> view.showUserInfo(user)));
        }

        public void checkIfSecurityQuestionsAreAnswered() {
            // Only a false answer reaches the view; true leaves the screen as it is.
            TallatoSDK.areSecurityQuestionsAnswered(answer(answered -> {
                if (!answered) {
                    view.enforceSecurityQuestions();
                }
            }));
        }

        /** The configured groups, with the sign-in item only when signed out, sign-out only when signed in. */
        public void loadMenuGroups() {
            // The hidden item follows the sign-in state at the moment of the call. For example,
            // when signed in, a group of profile, sign_in and sign_out yields profile and
            // sign_out.
            String hiddenScreen = TallatoSDK.isLoggedIn() ? "sign_in" : "sign_out";
            List<MenuGroup> menuGroups = new ArrayList<>();
            for (MenuGroup group : confHelper.getSettingsMenuGroups()) {
                List<MenuItem> items = new ArrayList<>();
                for (MenuItem item : group.getItems()) {
                    if (!hiddenScreen.equals(item.getAction().getScreen())) {
                        items.add(item);
                    }
                }
                // Groups are rebuilt rather than filtered out, so a group left with no items still
                // appears with its title.
                menuGroups.add(new MenuGroup(group.getTitle(), items));
            }
            if (view != null) {
                view.setMenuGroups(menuGroups);
            }
        }

        public void cleanUp() {
            detachView();
        }

        /**
         * The view check runs when the SDK answers, not when the request is made.
         */
        private <T> TallatoSDK.Callback<T> answer(Consumer<T> onAnswer) {
            return new TallatoSDK.Callback<T>() {
                @Override
                public void onSuccess(T result) {
                    if (view != null) {
                        onAnswer.accept(result);
                    }
                }

                @Override
                public void onError(TallatoSDK.Error error) {
                    if (view == null) {
                        return;
                    }
                    switch (error.getType()) {
                        case SESSION_EXPIRED:
                            view.showSessionExpiredError(error.getMessage());
                            break;
                        case DEVICE_LOST_OR_STOLEN:
                            view.showDeviceLostOrStolenError();
                            break;
                        // Every other error type shows the plain message.
                        default:
                            view.showDefaultError(error.getMessage());
                    }
                }
            };
        }
    }
}
