package co.tallato.sdk.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** Stand-in for the Tallato SDK's API utilities. */
public final class ApiUtility {
    /** Parses the server's timestamp, e.g. "2026-03-14T09:05:00", as local time. */
    public static Calendar getCalendarFromS(String timestamp) {
        return GregorianCalendar.from(LocalDateTime.parse(timestamp).atZone(ZoneId.systemDefault()));
    }

    public static boolean internetIsAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
