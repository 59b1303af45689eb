package co.tallato.widgets

import android.content.Context
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/** A RecyclerView that lays its rows out in one vertical list. */
open class LinearRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }
}

/** A vertical list with a divider between rows. */
class LinearDividerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearRecyclerView(context, attrs) {

    init {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
}
