// Stand-in for an R8-renamed host of child transitions (transition.TransitionHost): its controller keeps the
// children whose effects are in the composition; removeChild(child) (f1_2 kind 7, when the child's effect
// leaves) takes one off.
package transition;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransitionHost {
    public final Controller controller = new Controller();

    public static final class Controller {
        public final List<TransitionChild> children = new CopyOnWriteArrayList<>();

        public void removeChild(TransitionChild child) {
            children.remove(child);
        }
    }
}
