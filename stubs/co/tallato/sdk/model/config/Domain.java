package co.tallato.sdk.model.config;

/** Stand-in for the Tallato SDK's domain configuration. */
public class Domain {
    private String region;

    public String getRegion() { return region; }
}
