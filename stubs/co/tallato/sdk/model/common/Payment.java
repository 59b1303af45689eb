package co.tallato.sdk.model.common;

/** Stand-in for the Tallato SDK's payment model. */
public class Payment {
    private String cardType;
    private String cardLastFour;
    private int amount;

    public String getCardType() { return cardType; }
    public String getCardLastFour() { return cardLastFour; }
    public int getAmount() { return amount; }
}
