package co.tallato.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.TextView

import co.tallato.R

/**
 * An activity whose layout holds the toolbar layout: the title shows in the toolbar's title view,
 * and without the hamburger menu the toolbar shows the up arrow, which closes the screen.
 */
abstract class MasterActivity : AppCompatActivity() {

    abstract fun useHamburgerMenu(): Boolean

    abstract fun getLayoutRes(): Int

    private val toolbarTitleView: TextView
        get() = findViewById(R.id.toolbar_title)

    var toolbarTitle: CharSequence?
        get() = toolbarTitleView.text
        set(value) {
            toolbarTitleView.text = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(!useHamburgerMenu())
    }

    fun setContentDescriptionForToolbarTitle(text: String) {
        toolbarTitleView.contentDescription = text
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
