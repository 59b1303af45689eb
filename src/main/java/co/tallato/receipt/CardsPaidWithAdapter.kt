/*
 * Binds each Payment of an order to one receipt_card_item row, showing the card type with
 * underscores turned into spaces, the amount with its currency code, and the masked last four
 * digits when present. ConfHelper supplies the currency text for every row.
 */
package co.tallato.receipt

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.Payment

class CardsPaidWithAdapter(
        val confHelper: ConfHelper,
        private var payments: List<Payment>) : RecyclerView.Adapter<CardsPaidWithAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.receipt_card_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int { return payments.size }

    /**
     * Every value is read from payments[position]. A cardType of VISA_DEBIT, for example, is shown
     * as VISA DEBIT.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.cardTypeUsed)
                .text = payments[position].cardType.replace("_"," ")
        // The total is confHelper's string for the amount, then a space, then confHelper's
        // currency code.
        view.findViewById<TextView>(R.id.cardTotal)
                .text = String.format("%s %s",confHelper
                .getConfigurationPurchaseOptionsCurrencySymbol(payments[position].amount),confHelper.getConfigurationPurchaseOptionsCurrencyCode())

        // The stars and last-four views are shown only for a non-empty last four.
        view.findViewById<TextView>(R.id.stars).visibility = View.GONE
        // Rows are recycled, so both views are hidden before the check. Otherwise a row that last
        // showed a card with digits would keep them visible for a payment without any.
        view.findViewById<TextView>(R.id.receiptLastFourOfCard).visibility = View.GONE
        if(payments[position].cardLastFour!=null) {
            if (payments[position].cardLastFour.isNotEmpty()) {
                view.findViewById<TextView>(R.id.stars).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.receiptLastFourOfCard).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.receiptLastFourOfCard).text = payments[position].cardLastFour
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
