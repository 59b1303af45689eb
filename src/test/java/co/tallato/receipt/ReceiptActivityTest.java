/*
 * Checks the receipt screen end to end. Each test edits a freshly parsed JSON copy of
 * example/order.json, and open() turns it into an Order with Gson, passes it as the Receipt extra
 * and starts ReceiptActivity under Robolectric. Assertions then read views by id and list rows by
 * position. Because open() reads order at call time, a test can open, change the JSON and open
 * again to compare both screens.
 */
package co.tallato.receipt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** The receipt jobs, from ReceiptActivity with the README's example order: two payments, two items. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {

    private JsonObject order;
    private ReceiptActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a logout, since bodyShowsUserWhenSignedInDateAndTotal signs in.
        TallatoSDK.logout(null);
        // The file is parsed anew for each test, so one test's addProperty or remove never reaches
        // another.
        order = JsonParser.parseString(Files.readString(Path.of("example/order.json"))).getAsJsonObject();
    }

    /**
     * With withOrder false, the activity starts with no Receipt extra at all.
     */
    private View open(boolean withOrder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptActivity.class);
        if (withOrder) {
            intent.putExtra("Receipt", new Gson().fromJson(order, Order.class));
        }
        activity = Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    /**
     * findViewByPosition returns null for a position with no laid-out row, which the tests use to
     * prove a list has no more rows.
     */
    private View row(int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void titleAndOrderNumberAreSpelledOut() {
        View screen = open(true);
        assertEquals("A0-1", text(screen, R.id.toolbar_title));
        // The visible title keeps the raw order number, while both descriptions spell it out: '0'
        // as "zero", '-' as "dash", and the final '1' unchanged.
        assertEquals("Order number is A zero dash 1", screen.findViewById(R.id.toolbar_title).getContentDescription());
        assertEquals("Order number is A zero dash 1", screen.findViewById(R.id.receiptOrderNumber).getContentDescription());
    }

    @Test
    public void bodyShowsUserWhenSignedInDateAndTotal() {
        View screen = open(true);
        // Signed out, the user name is empty and the email has no content description.
        assertEquals("", text(screen, R.id.currentUserName));
        assertNull(screen.findViewById(R.id.currentUserEmail).getContentDescription());
        // Sign-in happens between two opens, so the second activity reads the signed-in user when
        // it is created.
        TallatoSDK.signIn(new User("Ann Lee", "ann@example.com"), Long.MAX_VALUE);
        screen = open(true);
        assertEquals("Ann Lee", text(screen, R.id.currentUserName));
        assertEquals("User full name is Ann Lee", screen.findViewById(R.id.currentUserName).getContentDescription());
        assertEquals("User email id is ann@example.com", screen.findViewById(R.id.currentUserEmail).getContentDescription());
        // The date text and the total text each start with a space, which the expected strings
        // keep.
        assertEquals(" Mar 14, 2026 09:05", text(screen, R.id.receiptPurchaseDate) + " " + text(screen, R.id.receiptHourMin));
        assertEquals(" $11.50 USD", text(screen, R.id.receiptTotal));
        assertEquals("Total cost is $11.50 USD", screen.findViewById(R.id.llTotalCost).getContentDescription());
        assertEquals("Metro Transit", text(screen, R.id.tvAppNameHeader));
    }

    @Test
    public void subtotalAndDiscountShowOnlyForPositiveDiscount() {
        View screen = open(true);
        assertEquals(View.VISIBLE, visibility(screen, R.id.linearLayoutSubtotal));
        // A positive discount shows the subtotal row and a minus-signed amount with the currency
        // code. Setting the discount to 0 hides both the subtotal and discount rows.
        assertEquals(" -$1.00 USD", text(screen, R.id.textViewDiscount));
        order.addProperty("totalOrderDiscount", 0);
        screen = open(true);
        assertEquals(View.GONE, visibility(screen, R.id.linearLayoutSubtotal));
        assertEquals(View.GONE, visibility(screen, R.id.linearLayoutDiscount));
    }

    @Test
    public void oneCardRowPerPayment() {
        open(true);
        // The first payment row joins card type, last four digits and amount with spaces.
        View card = row(R.id.cardsPayedWithRV, 0);
        assertEquals("CREDIT CARD 4242 $10.00 USD", text(card, R.id.cardTypeUsed) + " "
                + text(card, R.id.receiptLastFourOfCard) + " " + text(card, R.id.cardTotal));
        // The second row hides its stars view, and there is no third row: one row per payment.
        assertEquals(View.GONE, visibility(row(R.id.cardsPayedWithRV, 1), R.id.stars));
        assertNull(row(R.id.cardsPayedWithRV, 2));
    }

    @Test
    public void oneTicketRowPerItemWithProduct() {
        // An item with no product added to the JSON must not add a row, so the list still ends
        // after two.
        order.getAsJsonArray("orderItems").add(new JsonObject());
        open(true);
        View pass = row(R.id.receiptTicketsRV, 0);
        // The check joins title and subtype with no separator.
        assertEquals("Day pass (Adult) $7.50 USD", text(pass, R.id.ticketTitle) + text(pass, R.id.ticketSubType)
                + " " + text(pass, R.id.ticketPrice));
        assertEquals("Central Station > AIR", text(pass, R.id.ticketOriginDestination));
        assertEquals(View.GONE, visibility(pass, R.id.ticketLicenceSpot));
        // On a ticket row the discount has the minus sign but no currency code, unlike the
        // order-level discount.
        assertEquals("-$1.00", text(pass, R.id.textViewDiscount));
        View parking = row(R.id.receiptTicketsRV, 1);
        assertEquals("P1 > Lot B", text(parking, R.id.ticketOriginDestination));
        // Licence plate and spot number are shown joined by " / ".
        assertEquals("ABC123 / 42", text(parking, R.id.ticketLicenceSpot));
        assertEquals(View.GONE, visibility(parking, R.id.linearLayoutDiscount));
        assertNull(row(R.id.receiptTicketsRV, 2));
        RecyclerView list = activity.findViewById(R.id.receiptTicketsRV);
        // Rebinding the pass row's holder to the parking item hides its discount row, so binding a
        // recycled row must reset visibility as well as set it.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(pass), 1);
        assertEquals(View.GONE, visibility(pass, R.id.linearLayoutDiscount));
    }

    @Test
    public void routeNeedsBothEndsAndLicenceNeedsSpot() {
        JsonObject parking = order.getAsJsonArray("orderItems").get(1).getAsJsonObject()
                .getAsJsonArray("passes").get(0).getAsJsonObject();
        // With the destination removed and the spot number set to the empty string, both the route
        // row and the licence row of the parking ticket hide: an empty spot counts as missing.
        parking.getAsJsonObject("attributes").remove("destination_name");
        parking.getAsJsonObject("inputFields").addProperty("spotNumber", "");
        open(true);
        assertEquals(View.GONE, visibility(row(R.id.receiptTicketsRV, 1), R.id.ticketOriginDestination));
        assertEquals(View.GONE, visibility(row(R.id.receiptTicketsRV, 1), R.id.ticketLicenceSpot));
    }

    @Test
    public void voucherPaymentHidesCardsAndShowsVoucher() {
        // Payment type VOUCHER_CODE replaces the card list with the voucher text.
        order.addProperty("paymentType", "VOUCHER_CODE");
        View screen = open(true);
        assertEquals(View.GONE, visibility(screen, R.id.cardsPayedWithRV));
        assertEquals("Paid with a voucher code", text(screen, R.id.paymentVoucherCode));
    }

    @Test
    public void withoutReceiptExtraNothingIsShown() {
        // Without the extra, the toolbar title stays empty and no fragment is placed in
        // receipt_container.
        assertEquals("", text(open(false), R.id.toolbar_title));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.receipt_container));
    }
}
