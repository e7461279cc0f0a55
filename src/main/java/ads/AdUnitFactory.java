/*
 * Supplies one ad object per type code, each built on the AdManager's context with its own ad unit
 * id string. Codes 0 to 2 give an AdLoader, and every other code gives a RewardedAdWrapper.
 */
package ads;

import kotlin.jvm.functions.Function0;

public final class AdUnitFactory implements Function0<Object> {
    public final int type;
    public final AdManager app;

    public AdUnitFactory(AdManager adManager, int i) {
        this.type = i;
        this.app = adManager;
    }

    @Override
    public final Object invoke() {
        // A new object is created on every invoke, so callers that need a single shared instance
        // must cache the result.
        switch (this.type) {
            case 0:
                return new AdLoader(this.app.context, "ca-app-pub-0000000000000000/0000000001");
            case 1:
                return new AdLoader(this.app.context, "ca-app-pub-0000000000000000/0000000002");
            case 2:
                return new AdLoader(this.app.context, "ca-app-pub-0000000000000000/0000000003");
            case 3:
                return new RewardedAdWrapper(this.app.context, "ca-app-pub-0000000000000000/0000000004");
            case 4:
                return new RewardedAdWrapper(this.app.context, "ca-app-pub-0000000000000000/0000000005");
            // Code 5 and any unknown or negative code all land here and share the same rewarded
            // unit id.
            default:
                return new RewardedAdWrapper(this.app.context, "ca-app-pub-0000000000000000/0000000006");
        }
    }
}
