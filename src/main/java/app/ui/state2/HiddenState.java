/*
 * A ContentState with no fields, used through its shared INSTANCE.
 */
package app.ui.state2;

public final class HiddenState implements ContentState {

    public final static HiddenState INSTANCE = new HiddenState();
}
