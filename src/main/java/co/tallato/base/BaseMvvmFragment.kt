package co.tallato.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import co.tallato.helpers.ConfHelper

import javax.inject.Inject

/** A fragment that injects itself, through onInject(), before its view is made. */
abstract class BaseMvvmFragment : Fragment() {

    @Inject
    lateinit var confHelper: ConfHelper

    abstract fun onInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        onInject()
        super.onCreate(savedInstanceState)
    }

    /** The fragment's view; support-fragment 28 has no such method. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
