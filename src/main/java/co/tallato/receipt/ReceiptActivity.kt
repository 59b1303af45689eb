/*
 * Opens a receipt for the Order passed as the Receipt intent extra. It titles the toolbar with the
 * order's reference number, gives that title a spoken description, and places a ReceiptFragment
 * for the order in receipt_container.
 */
package co.tallato.receipt

import android.os.Bundle

import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.sdk.model.common.Order

class ReceiptActivity : MasterActivity() {

    override fun useHamburgerMenu(): Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_receipt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no Receipt extra, nothing is set and the container stays empty.
        val order: Order? = intent.getParcelableExtra<Order>("Receipt")
        order?.let {
            toolbarTitle = it.referenceNumber
            // For reference A-10, the spoken text receives A dash 1 zero.
            var orderNumberDescription = getString(R.string.purchase_history_order_number_is)
            // Spell out the reference number character by character for screen readers
            var voiceOverText = String.format(orderNumberDescription, it.referenceNumber
                    .replace(".(?!$)".toRegex(), "$0 ")
                    .replace("-", "dash")
                    .replace("0","zero"))
            setContentDescriptionForToolbarTitle(voiceOverText)
            supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.receipt_container, ReceiptFragment.newInstance(it))
                    ?.commit()
        }

    }
}
