// Stand-in for a Facebook SDK R8-renamed manager started once (hc.d_2): b the started flag, a.b() its start. No Facebook SDK runs here.
package hc;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);

    public void b() {}
}
