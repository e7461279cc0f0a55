/*
 * Adapts a ModuleView to ActionHandler. apply wraps each event in an EventTask tagged with an
 * index, then passes the module, the event and that task to ModuleView.dispatch.
 */
package ad.bridge;

public final class EventDispatcher implements ActionHandler {
    public final int caseIndex;
    public final ModuleView moduleView;

    public EventDispatcher(ModuleView moduleView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.moduleView = moduleView;
    }

    @Override
    public final void apply(AdEvent event) {
        // caseIndex 0, 1 and 2 pass through unchanged as the task index, and any other value, for
        // example 7, becomes 3, so EventTask sees at most four cases.
        switch (caseIndex) {
            default: {
                ModuleView module = moduleView;
                ModuleView.dispatch(module, event, new EventTask(module, event, 3));
            } break;

            case 0: {
                ModuleView module = moduleView;
                ModuleView.dispatch(module, event, new EventTask(module, event, 0));
            } break;

            case 1: {
                ModuleView module = moduleView;
                ModuleView.dispatch(module, event, new EventTask(module, event, 1));
            } break;

            case 2: {
                ModuleView module = moduleView;
                ModuleView.dispatch(module, event, new EventTask(module, event, 2));
            }
        }
    }
}
