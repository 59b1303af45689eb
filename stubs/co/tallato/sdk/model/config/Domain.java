package co.tallato.sdk.model.config;

/** Stand-in for the Tallato SDK's domain configuration: the region the app is served in. */
public class Domain {
    private String region;

    public String getRegion() { return region; }
}
