// Stand-in for kotlin-reflect's ClassId (R8-renamed into names): a class named by its package and its name
// relative to the package (Outer.Inner for a nested class).
package names;

public final class ClassId {
    private final FqName packageFqName;
    private final FqName relativeClassName;
    private final boolean local;

    public ClassId(FqName packageFqName, FqName relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    public ClassId(FqName packageFqName, Name name) { this(packageFqName, new FqName(name.asString()), false); }

    public FqName getPackageFqName() { return packageFqName; }

    public FqName getRelativeClassName() { return relativeClassName; }

    public boolean isLocal() { return local; }

    public FqName asSingleFqName() {
        return packageFqName.isRoot() ? relativeClassName
            : new FqName(packageFqName.asString() + "." + relativeClassName.asString());
    }

    @Override public String toString() { return packageFqName.asString().replace('.', '/') + "/" + relativeClassName; }

    @Override public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).packageFqName.equals(packageFqName)
            && ((ClassId) o).relativeClassName.equals(relativeClassName) && ((ClassId) o).local == local;
    }

    /**
     * The hash leaves out the local flag, unlike kotlin-reflect's ClassId, which mixes it in;
     * equal ids still hash alike.
     */
    @Override public int hashCode() { return packageFqName.hashCode() * 31 + relativeClassName.hashCode(); }
}
