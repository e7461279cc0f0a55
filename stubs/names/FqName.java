// Stand-in for kotlin-reflect's FqName (R8-renamed into names): a dotted, fully qualified name.
package names;

public final class FqName {
    public static final FqName ROOT = new FqName("");
    private final String name;

    public FqName(String name) { this.name = name; }

    public String asString() { return name; }

    public boolean isRoot() { return name.isEmpty(); }

    /**
     * Called on ROOT, this stub gives ROOT back, unlike kotlin-reflect's FqName, which throws
     * IllegalStateException.
     */
    public FqName parent() {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? ROOT : new FqName(name.substring(0, dot));
    }

    public Name shortName() { return Name.identifier(name.substring(name.lastIndexOf('.') + 1)); }

    public FqName child(Name child) { return new FqName(isRoot() ? child.asString() : name + "." + child.asString()); }

    @Override public String toString() { return name; }

    @Override public boolean equals(Object o) { return o instanceof FqName && ((FqName) o).name.equals(name); }

    @Override public int hashCode() { return name.hashCode(); }
}
