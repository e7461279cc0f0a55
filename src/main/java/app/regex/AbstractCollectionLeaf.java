/*
 * Empty abstract subclass of AbstractCollectionInner; it inherits everything unchanged.
 */
package app.regex;

public abstract class AbstractCollectionLeaf extends AbstractCollectionInner {
}
