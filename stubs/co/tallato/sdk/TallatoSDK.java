package co.tallato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.tallato.sdk.model.common.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tallato SDK and its server, which cannot be had here. It keeps the session in
 * memory: signed out until signIn() is called (only a test's or a try's own call does), and every
 * answer comes from that state, on the main thread after the call returns, as the SDK answers.
 */
public final class TallatoSDK {

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Error error);
    }

    public static class Error {
        public enum Type { SESSION_EXPIRED, DEVICE_LOST_OR_STOLEN, OTHER }

        private final Type type;
        private final String message;

        Error(Type type, String message) {
            this.type = type;
            this.message = message;
        }

        public Type getType() { return type; }
        public String getMessage() { return message; }
    }

    public static final class SDKUtility {
        public static User getUserInfo() { return user; }
    }

    private static final String SECURITY_QUESTION = "What was the name of your first school?";
    private static final Map<String, String> securityAnswersByEmail = new HashMap<>();
    private static User user;
    private static long sessionExpiresAt;
    private static boolean deviceLostOrStolen;

    public static void signIn(User signedInUser, long sessionExpiresAtMillis) {
        user = signedInUser;
        sessionExpiresAt = sessionExpiresAtMillis;
        deviceLostOrStolen = false;
    }

    /** As the server does once the device is reported: calls fail and end the session until a new sign-in. */
    public static void markDeviceLostOrStolen() { deviceLostOrStolen = true; }

    public static boolean isLoggedIn() { return user != null; }

    public static void logout(Context context) { user = null; }

    public static String getSecurityQuestion() { return SECURITY_QUESTION; }

    public static void getUser(Callback<User> callback) { answer(callback, user); }

    public static void areSecurityQuestionsAnswered(Callback<Boolean> callback) {
        answer(callback, user != null && securityAnswersByEmail.containsKey(user.getEmail()));
    }

    public static void answerSecurityQuestion(String answer, Callback<Void> callback) {
        if (sessionError() == null) {
            securityAnswersByEmail.put(user.getEmail(), answer);
        }
        answer(callback, null);
    }

    private static Error sessionError() {
        if (deviceLostOrStolen) return new Error(Error.Type.DEVICE_LOST_OR_STOLEN, "This device was reported lost or stolen.");
        if (user == null) return new Error(Error.Type.OTHER, "No user is signed in.");
        if (System.currentTimeMillis() > sessionExpiresAt) return new Error(Error.Type.SESSION_EXPIRED, "Your session has expired. Please sign in again.");
        return null;
    }

    private static <T> void answer(Callback<T> callback, T result) {
        Error error = sessionError();
        if (error != null && error.getType() == Error.Type.DEVICE_LOST_OR_STOLEN) user = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) callback.onError(error);
            else callback.onSuccess(result);
        });
    }
}
