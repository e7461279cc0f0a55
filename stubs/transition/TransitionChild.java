// Stand-in for an R8-renamed child of a transition host (transition.TransitionChild): what a host's controller
// holds while the child's effect is in the composition.
package transition;

public class TransitionChild {
}
