/*
 * Builds click callbacks that hand a country name to a selection handler, one of them first
 * logging an analytics event.
 */
package norvitra.home

import android.os.Bundle
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

/**
 * A null name throws NullPointerException when the returned lambda runs, not when it is built;
 * CountrySelectAction passes null on instead.
 */
fun CountryClickAction(countryName: String?, onSelect: (String) -> Unit): () -> Unit = {
    onSelect(countryName!!)
}

fun CountryClickActionWithAnalytics(countryName: String?, onSelect: (String) -> Unit): () -> Unit = {
    val bundle = Bundle()
    Firebase.analytics.logEvent("PASSPORT_MAKER_HOME_COUNTRY_CLICK_CLOSE", bundle)
    onSelect(countryName!!)
}

fun CountrySelectAction(countryName: String?, onSelect: (String?) -> Unit): () -> Unit = {
    onSelect(countryName)
}
