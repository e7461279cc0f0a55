// Stand-in for the InMobi ads SDK's resource class (com.inmobi.ads.R; the SDK is an ad AAR no registry
// serves): R8 merges library resource ids into the app's, so its ids "icon" and "title" are the app's.
package com.inmobi.ads;

public final class R {
    public static final class id {
        public static final int icon = ixvelio.app.remove.R.id.icon;
        public static final int title = ixvelio.app.remove.R.id.title;
    }
}
