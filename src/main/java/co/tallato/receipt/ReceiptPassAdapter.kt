/*
 * Fills a RecyclerView with one receipt row per order item, showing title, subtype, price with
 * currency, and optionally a route, a licence/spot line and a discount. onCreateViewHolder
 * inflates a bare holder. onBindViewHolder then finds each child view by id and fills it from the
 * item's product and its first pass. Two private helpers build the route and licence/spot strings.
 * The item list is fixed at construction and read by adapter position.
 */
package co.tallato.receipt

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.OrderItem
import co.tallato.sdk.model.common.Pass

import java.util.Locale

class ReceiptPassAdapter(
        val confHelper: ConfHelper, private var orderItems: List<OrderItem>)
    : RecyclerView.Adapter<ReceiptPassAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptPassAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.receipt_ticket_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        itemView.let {
            // Every field below is bound only when the item has a product; a null product leaves
            // the row untouched.
            orderItems[position].product?.run {
                itemView.findViewById<TextView>(R.id.ticketTitle).text = labelName
                itemView.findViewById<TextView>(R.id.ticketSubType).text = " ($subTypeName)"
                // The price is the currency-symbol formatting of salePrice, then a space, then the
                // currency code.
                itemView.findViewById<TextView>(R.id.ticketPrice).text =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(salePrice) + " " +
                                confHelper.getConfigurationPurchaseOptionsCurrencyCode()

                // Hidden first so that a recycled holder never shows a previous item's route or
                // licence/spot when this one has none; only a non-empty text shows them again.
                itemView.findViewById<TextView>(R.id.ticketOriginDestination).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.ticketLicenceSpot).visibility = View.GONE
                orderItems[position].passes?.let {
                    if (it.isNotEmpty()) {
                        val displayLongNameForOD = confHelper.isDisplayLongNameForOd(organizationUuid)
                        // Only the first pass of the item feeds the route; later passes are not
                        // shown.
                        val pass = it[0]
                        val originDestination = getOriginDestination(displayLongNameForOD, pass)
                        if (originDestination.isNotEmpty()) {
                            itemView.findViewById<TextView>(R.id.ticketOriginDestination).text = originDestination
                            itemView.findViewById<TextView>(R.id.ticketOriginDestination).visibility = View.VISIBLE
                        }
                        // The helper reads passes[0] again by itself and is called twice, once for
                        // the check and once for the text.
                        if (getLicenseAndSpot(orderItems[position]).isNotEmpty()) {
                            itemView.findViewById<TextView>(R.id.ticketLicenceSpot).text = getLicenseAndSpot(orderItems[position])
                            itemView.findViewById<TextView>(R.id.ticketLicenceSpot).visibility = View.VISIBLE
                        }
                    }
                }

                // The discount row appears only for a strictly positive discount and shows "-"
                // before the symbol-formatted amount; zero or negative hides the row.
                if(orderItems[position].discount>0) {
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutDiscount).visibility=View.VISIBLE
                    itemView.findViewById<TextView>(R.id.textViewDiscount).text = "-"+confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItems[position].discount)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutDiscount).visibility=View.GONE
                }
            }
        }
    }

    /**
     * Returns "plate / spot" from the first pass's input fields, for example "AB123 / 7", only
     * when both values are non-empty. Otherwise it returns an empty string, which keeps the
     * licence/spot view hidden.
     */
    private fun getLicenseAndSpot(orderItem: OrderItem): String {
        return try {
            val pass = orderItem.passes[0]
            if (pass.inputFields != null) {
                val licensePlateNumber = orderItem.passes[0].inputFields.licensePlateNumber
                // A null plate or spot makes the !! throw; the catch below turns that into an
                // empty string, as it does for an empty passes list.
                if (licensePlateNumber?.isNotEmpty()!!) {
                    val spotNumber = orderItem.passes[0].inputFields.spotNumber
                    if (spotNumber?.isNotEmpty()!!) {
                        "${orderItem.passes[0].inputFields.licensePlateNumber} / ${orderItem.passes[0].inputFields.spotNumber}"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any failure is only logged, so binding continues with no licence/spot text.
            e.printStackTrace()
            ""
        }

    }

    /**
     * Builds "origin > destination" and returns an empty string unless both ends resolve.
     */
    private fun getOriginDestination(displayLongNameForOD: Boolean?, pass: Pass): String {
        var origin: String? = null
        var destination: String? = null

        // The fallback below runs when the itinerary is null or has no destination, because the
        // let then yields null. In that case it overwrites any origin taken from the itinerary.
        pass.filterAttributes?.itinerary?.let {
            it.origin?.let {
                // Names are looked up by the device language code, such as "en", and the short
                // name is used when there is no long name in that language.
                origin = it.longName[Locale.getDefault().language] ?: it.shortName[Locale.getDefault().language]
            }
            it.destination?.let {
                destination = it.longName[Locale.getDefault().language] ?: it.shortName[Locale.getDefault().language]
            }
        } ?: run {
            // No itinerary destination: fall back to the pass attributes
            origin = pass.getAttribute("origin_name") ?: pass.getAttribute("origin_code")
            destination = pass.getAttribute("destination_name") ?: pass.getAttribute("destination_code")
        }
        return if (origin != null && destination != null) {
            "$origin > $destination"
        } else {
            ""
        }
    }

    /**
     * The holder keeps only the root view, so child views are looked up on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
