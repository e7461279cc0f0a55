/*
 * Empty abstract layer over AbstractCollectionMid that declares nothing of its own.
 */
package app.regex;

public abstract class AbstractCollectionLower extends AbstractCollectionMid {
}
