package app.home3;

import services.EditorService;

public final class CallbackAction implements ln.a_2 {

    public final int kind;

    public final ln.l_2 onSelect;

    public final EditorService item;

    public CallbackAction(ln.l_2 function1, EditorService service, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.item = service;
    }

    /**
     * Both kinds pass the captured item to onSelect, so kind has no effect.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                onSelect.invoke(item);
                return ym.c0_2.a;
            default:
                onSelect.invoke(item);
                return ym.c0_2.a;
        }
    }
}
