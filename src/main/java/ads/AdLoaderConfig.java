/*
 * Immutable pair of an Android Context and a ConsentManager, both stored as given, with no null
 * checks.
 */
package ads;

import android.content.Context;

import app.remove.handlers.ConsentManager;

public final class AdLoaderConfig {
    public final Context context;
    public final ConsentManager config;

    public AdLoaderConfig(Context context, ConsentManager consentManager) {
        this.context = context;
        this.config = consentManager;
    }
}
