package co.tallato.sdk.model.common;

import java.util.List;

/** Stand-in for the Tallato SDK's order item model. */
public class OrderItem {
    private Product product;
    private List<Pass> passes;
    private int discount;

    public Product getProduct() { return product; }
    public List<Pass> getPasses() { return passes; }
    public int getDiscount() { return discount; }
}
