// Stand-in for the InMobi ads SDK's resource class (com.inmobi.ads.R; the SDK is an ad AAR no registry
// serves): R8 merges library resource ids into the app's, so its id "icon" is the app's R.id.icon.
package com.inmobi.ads;

public final class R {
    public static final class id {
        public static final int icon = ixvelio.app.remove.R.id.icon;
    }
}
