/*
 * Empty abstract base of the chain, inheriting raw java.util.AbstractCollection unchanged.
 */
package app.regex;

public abstract class AbstractCollectionMid extends java.util.AbstractCollection {
}
