// Stand-in for kotlin-reflect's Name (R8-renamed into names): one identifier of a qualified name.
package names;

public final class Name {
    private final String name;

    private Name(String name) { this.name = name; }

    public static Name identifier(String name) { return new Name(name); }

    public String asString() { return name; }

    public String getIdentifier() { return name; }

    @Override public String toString() { return name; }

    @Override public boolean equals(Object o) { return o instanceof Name && ((Name) o).name.equals(name); }

    @Override public int hashCode() { return name.hashCode(); }
}
