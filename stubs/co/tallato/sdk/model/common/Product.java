package co.tallato.sdk.model.common;

/** Stand-in for the Tallato SDK's product model. */
public class Product {
    private String labelName;
    private String subTypeName;
    private String organizationUuid;
    private int salePrice;

    public String getLabelName() { return labelName; }
    public String getSubTypeName() { return subTypeName; }
    public String getOrganizationUuid() { return organizationUuid; }
    public int getSalePrice() { return salePrice; }
}
