/*
 * Empty abstract subclass of AbstractCollectionLower, adding no members at all.
 */
package app.regex;

public abstract class AbstractCollectionInner extends AbstractCollectionLower {
}
