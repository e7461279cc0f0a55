/*
 * Binds an EditorService to a selection callback so it can be run later without arguments.
 */
package app.home3;

import services.EditorService;

public final class CallbackAction implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final EditorService item;

    public CallbackAction(kotlin.jvm.functions.Function1 function1, EditorService service, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.item = service;
    }

    /**
     * Both branches pass item to onSelect and return Unit, so the value of kind does not change
     * the result.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                onSelect.invoke(item);
                return kotlin.Unit.INSTANCE;
            default:
                onSelect.invoke(item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
