/*
 * Parses assets/configuration.json with Gson once, when the helper is built, into private classes
 * that mirror its JSON keys. It then serves formats, colours, the domain and the settings menu
 * from that parsed copy. Dagger provides one instance per component, so the file is read a single
 * time and every later read comes from memory.
 */
package co.tallato.helpers

import android.content.Context
import android.graphics.Color

import co.tallato.sdk.model.config.Domain
import co.tallato.sdk.model.menu.MenuGroup

import com.google.gson.Gson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Reads the app's configuration, assets/configuration.json. Amounts are whole cents. */
class ConfHelper(context: Context) {

    private class PurchaseOptions(val currencySymbol: String, val currencyCode: String)

    private class Theme(val collectionBackground: String, val backgroundPrimaryText: String, val dataAccent: String)

    private class Configuration(
            val purchaseOptions: PurchaseOptions,
            val dateDisplayFormat: String,
            val timeDisplayFormat: String,
            val longNameOrganizations: List<String>,
            val domain: Domain,
            val theme: Theme,
            val settingsMenu: List<MenuGroup>)

    /**
     * use closes the reader even when parsing throws; a missing file or malformed JSON fails here,
     * at construction.
     */
    private val configuration: Configuration = context.assets.open("configuration.json").reader().use {
        Gson().fromJson(it, Configuration::class.java)
    }

    /** For example 1250 cents as "$12.50". */
    fun getConfigurationPurchaseOptionsCurrencySymbol(amount: Int): String =
            configuration.purchaseOptions.currencySymbol + String.format(Locale.US, "%.2f", amount / 100.0)

    fun getConfigurationPurchaseOptionsCurrencyCode(): String = configuration.purchaseOptions.currencyCode

    /**
     * A new SimpleDateFormat is made on each read, so callers never share one mutable formatter.
     * The pattern comes from the file and the language from the device locale.
     */
    val dateDisplayFormat: DateFormat
        get() = SimpleDateFormat(configuration.dateDisplayFormat, Locale.getDefault())

    val timeDisplayFormat: DateFormat
        get() = SimpleDateFormat(configuration.timeDisplayFormat, Locale.getDefault())

    /**
     * The check is an exact string match against the configured list; a null uuid gives false
     * unless the list itself holds null.
     */
    fun isDisplayLongNameForOd(organizationUuid: String?): Boolean =
            configuration.longNameOrganizations.contains(organizationUuid)

    val domain: Domain
        get() = configuration.domain

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything else; the string is parsed again on each read.
     */
    val collectionThemeBackgroundColor: Int
        get() = Color.parseColor(configuration.theme.collectionBackground)

    val backgroundThemePrimaryTextColor: Int
        get() = Color.parseColor(configuration.theme.backgroundPrimaryText)

    val dataThemeAccentColor: Int
        get() = Color.parseColor(configuration.theme.dataAccent)

    val settingsMenuGroups: List<MenuGroup>
        get() = configuration.settingsMenu
}
