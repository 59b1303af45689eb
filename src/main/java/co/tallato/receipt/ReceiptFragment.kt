/*
 * Shows the receipt for one Order that is carried in the fragment arguments under the key Receipt.
 * newInstance writes that bundle, and onViewCreated reads it back into the order field.
 * onViewCreated then fills the payment list and the item list, and finally calls setReceiptData,
 * which fills the user, date, totals, reference number, merchant and payment-type fields from that
 * same field. onInject hands the fragment to the app component, and confHelper, used for all money
 * and date text, is not declared here.
 */
package co.tallato.receipt

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.sdk.model.common.Payment
import co.tallato.widgets.LinearDividerRecyclerView

import java.util.ArrayList

class ReceiptFragment : BaseMvvmFragment() {
    /**
     * Assigned only in onViewCreated, and setReceiptData reads it, so it stays null until the
     * arguments have been read.
     */
    private var order : Order? = null

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_receipt, container, false)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives a configuration change of its activity, but its view is
        // rebuilt, so onViewCreated runs again and refills every field.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance writes. Without it, none of the views below are
        // filled and the layout keeps its defaults.
        if(arguments?.getParcelable<Order>("Receipt")!=null){
            order= arguments?.getParcelable("Receipt")
            order?.let {
                // A null or empty payments list sets no adapter, so the cards list stays empty.
                it.payments?.let { payments: List<Payment> ->
                    if (!payments.isEmpty()) {
                        val adapter = CardsPaidWithAdapter(confHelper = confHelper, payments = payments)
                        requireView().findViewById<LinearDividerRecyclerView>(R.id.cardsPayedWithRV).adapter = adapter
                    }
                }
                it.orderItems?.let { orderItems: List<OrderItem> ->
                    if(!orderItems.isEmpty()) {
                        // Only items with a product are listed. For example, three items where one
                        // has a null product give two rows.
                        val orderItemsList: ArrayList<OrderItem> = ArrayList()
                        orderItems.forEach {
                            if (it.product != null)
                                orderItemsList.add(it)
                        }
                        val adapter = ReceiptPassAdapter(confHelper, orderItemsList)

                        requireView().findViewById<LinearDividerRecyclerView>(R.id.receiptTicketsRV).adapter = adapter
                    }
                }
            }
            // Runs after order has been assigned above, because setReceiptData reads only that
            // field.
            setReceiptData()
        }
    }

    /**
     * Fills both top and the bottom part of the fragment with the received values.
     */

    private fun setReceiptData() {
        // If the SDK returns no user info, the name and email views keep their layout values.
        val userInfo = TallatoSDK.SDKUtility.getUserInfo()
        userInfo?.let{
            requireView().findViewById<TextView>(R.id.currentUserName).text = it.fullName
            requireView().findViewById<TextView>(R.id.currentUserName).contentDescription = getString(R.string.receipt_user_full_name_is_voonly)+ it.fullName!!
            requireView().findViewById<TextView>(R.id.currentUserEmail).text = it.email
            requireView().findViewById<TextView>(R.id.currentUserEmail).contentDescription = getString(R.string.receipt_user_email_id_is_voonly)+it.email!!
        }

        order?.let {
            // The single converted instant feeds both the date view and the hour and minute view
            // below.
            val purchaseDate = ApiUtility.getCalendarFromS(it.timePurchased)
            val date = purchaseDate.time
            it.let {
                // The subtotal and discount rows become visible only for a positive discount.
                // Otherwise their visibility is left as the layout sets it, and only the total is
                // filled.
                if(it.totalOrderDiscount > 0) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutSubtotal).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutDiscount).visibility = View.VISIBLE
                    // The subtotal shows originalTotal, while the discount row shows
                    // totalOrderDiscount with a leading minus sign.
                    requireView().findViewById<TextView>(R.id.textViewSubtotal).text = String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.originalTotal))+ " " +confHelper.getConfigurationPurchaseOptionsCurrencyCode()
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutSubtotal).contentDescription = getString(R.string.receipt_subtotal_amount_is_voonly)+String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.originalTotal))+ " " +confHelper.getConfigurationPurchaseOptionsCurrencyCode()
                    requireView().findViewById<TextView>(R.id.textViewDiscount).text = String.format(" %s", "-"+confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.totalOrderDiscount))+ " " +confHelper.getConfigurationPurchaseOptionsCurrencyCode()
                    // The spoken discount is built from the label's current text, the is string
                    // and the signed amount.
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutDiscount).contentDescription = requireView().findViewById<TextView>(R.id.textViewDiscountLabel).text.toString()+ " " + getString(R.string.`is`)+String.format(" %s", "-"+confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.totalOrderDiscount)+" "+confHelper.getConfigurationPurchaseOptionsCurrencyCode())
                }
            }
            requireView().findViewById<TextView>(R.id.receiptPurchaseDate).text = String.format(" %s", confHelper.dateDisplayFormat.format(date))
            requireView().findViewById<TextView>(R.id.receiptHourMin).text = confHelper.timeDisplayFormat.format(date)
            requireView().findViewById<TextView>(R.id.receiptOrderNumber).text = it.referenceNumber
            requireView().findViewById<TextView>(R.id.receiptTotal).text = String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.total)+ " " +confHelper.getConfigurationPurchaseOptionsCurrencyCode())
            // Reuses the text set on receiptTotal on the line above, so the two lines must stay in
            // this order.
            requireView().findViewById<LinearLayout>(R.id.llTotalCost).contentDescription = getString(R.string.receipt_total_cost_is_voonly) + requireView().findViewById<TextView>(R.id.receiptTotal).text.toString()
            requireView().findViewById<ImageView>(R.id.topLogo).setImageResource(R.mipmap.app_icon)
            // Uses the same spoken form as the activity's toolbar: the spacing is applied first,
            // so that dash and zero are not split into letters, and A-10 becomes A dash 1 zero.
            val text = getString(R.string.purchase_history_order_number_is)
            // Spell out the reference number character by character for screen readers
            val voiceOverText = String.format(text, it.referenceNumber
                    .replace(".(?!$)".toRegex(), "$0 ")
                    .replace("-", "dash")
                    .replace("0","zero"))
            requireView().findViewById<TextView>(R.id.receiptOrderNumber).contentDescription = voiceOverText
            requireView().findViewById<TextView>(R.id.appName).text = String.format("%s%s",it.merchantName, getString(R.string.receipt_exclamation))
            // The merchant name is still written into appName, but it is shown only in
            // tvAppNameHeader.
            requireView().findViewById<TextView>(R.id.appName).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvAppNameHeader).text = it.merchantName
            // Only VOUCHER_CODE changes the payment section, hiding the cards list and showing the
            // voucher label. A null or any other payment type leaves the cards list as filled in
            // onViewCreated.
            if(it.paymentType != null){
                if(it.paymentType == "VOUCHER_CODE"){
                    requireView().findViewById<LinearDividerRecyclerView>(R.id.cardsPayedWithRV).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.paymentVoucherCode).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.paymentVoucherCode).text=getString(R.string.voucher_code_str)
                }
            }
        }

    }

    companion object {
        /**
         * Stores the order under the Receipt key that onViewCreated reads, so both sides must keep
         * the same key.
         */
        fun newInstance(order: Order): Fragment{
            val fragment = ReceiptFragment()
            val args = Bundle()
            args.putParcelable("Receipt", order)
            fragment.arguments = args
            return fragment
        }
    }
}
