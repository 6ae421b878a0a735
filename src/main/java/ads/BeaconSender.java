/*
 * Builds a beacon URL on its own thread by adding each entry of the given map as a query parameter
 * to a fixed base URL, then hands the result to AdLog.log; the caller must call start() itself.
 */
package ads;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

final class BeaconSender extends Thread {
    final Map params;
    BeaconSender(AdManager manager, Map params) {
        super();
        this.params = params;
    }
    @Override
    public final void run() {
        Map params = this.params;
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Iterator iterator = params.keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            // Keys and values are cast to String, so a map holding any other type throws
            // ClassCastException inside run.
            builder.appendQueryParameter(key, (String)params.get(key));
        }
        String url = builder.build().toString();
        AdLog.log(url);
    }
}
