package co.tallato.sdk.model.common;

/** Stand-in for the Tallato SDK's user model. */
public class User {
    private final String fullName;
    private final String email;

    public User(String fullName, String email) {
        this.fullName = fullName;
        this.email = email;
    }

    public String getFullName() { return fullName; }
    public String getEmail() { return email; }
}
