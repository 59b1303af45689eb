package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Stand-in for the Tallato SDK's order model (the SDK cannot be had here). Amounts are whole
 * cents. It travels in a Parcel as its JSON form.
 */
public class Order implements Parcelable {
    private String referenceNumber;
    private String timePurchased;
    private String merchantName;
    private String paymentType;
    private int total;
    private int originalTotal;
    private int totalOrderDiscount;
    private List<Payment> payments;
    private List<OrderItem> orderItems;

    public String getReferenceNumber() { return referenceNumber; }
    public String getTimePurchased() { return timePurchased; }
    public String getMerchantName() { return merchantName; }
    public String getPaymentType() { return paymentType; }
    public int getTotal() { return total; }
    public int getOriginalTotal() { return originalTotal; }
    public int getTotalOrderDiscount() { return totalOrderDiscount; }
    public List<Payment> getPayments() { return payments; }
    public List<OrderItem> getOrderItems() { return orderItems; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) { return new Gson().fromJson(source.readString(), Order.class); }

        @Override
        public Order[] newArray(int size) { return new Order[size]; }
    };
}
