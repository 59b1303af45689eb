package co.tallato.sdk.model.common;

import java.util.Map;

/**
 * Stand-in for the Tallato SDK's pass model: its attributes, the fields entered at purchase and the
 * itinerary it is filtered by. Stop names are keyed by language code.
 */
public class Pass {
    private Map<String, String> attributes;
    private InputFields inputFields;
    private FilterAttributes filterAttributes;

    public String getAttribute(String name) { return attributes == null ? null : attributes.get(name); }
    public InputFields getInputFields() { return inputFields; }
    public FilterAttributes getFilterAttributes() { return filterAttributes; }

    public static class InputFields {
        private String licensePlateNumber;
        private String spotNumber;

        public String getLicensePlateNumber() { return licensePlateNumber; }
        public String getSpotNumber() { return spotNumber; }
    }

    public static class FilterAttributes {
        private Itinerary itinerary;

        public Itinerary getItinerary() { return itinerary; }
    }

    public static class Itinerary {
        private Stop origin;
        private Stop destination;

        public Stop getOrigin() { return origin; }
        public Stop getDestination() { return destination; }
    }

    public static class Stop {
        private Map<String, String> longName;
        private Map<String, String> shortName;

        public Map<String, String> getLongName() { return longName; }
        public Map<String, String> getShortName() { return shortName; }
    }
}
