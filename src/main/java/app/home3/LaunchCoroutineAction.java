package app.home3;

public final class LaunchCoroutineAction implements ln.a_2 {

    public final int kind;

    public final kq.e_2 scope;

    public final int index;

    public final f0.d_2 item;

    public final int changed;

    /**
     * kind is the last constructor argument, not the first.
     */
    public LaunchCoroutineAction(kq.e_2 scope, int index, f0.d_2 item, int i2, int i) {
        this.kind = i;
        this.scope = scope;
        this.index = index;
        this.item = item;
        this.changed = i2;
    }

    /**
     * Each call launches a new coroutine: kind 0 uses DelayedPageAdvance and any other kind uses
     * PageAdvance.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                DelayedPageAdvance delayedPageAdvance = new DelayedPageAdvance(index, item, changed, null);
                fq.i0_2.x(scope, null, null, delayedPageAdvance, 3);
                return ym.c0_2.a;
            default:
                PageAdvance pageAdvance = new PageAdvance(index, item, changed, null);
                fq.i0_2.x(scope, null, null, pageAdvance, 3);
                return ym.c0_2.a;
        }
    }
}
