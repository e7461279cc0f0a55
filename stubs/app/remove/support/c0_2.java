// Stand-in for Material Components' R8-renamed ShapeAppearanceModel.Builder (an Android-only AAR):
// d(radius) sets every corner's radius, a() builds the model (the corner radius it holds).
package app.remove.support;

public final class c0_2 {
    private float cornerRadius;

    public c0_2 d(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public Model a() {
        return new Model(cornerRadius);
    }

    /** A shape: every corner rounded by the same radius. */
    public static final class Model {
        public final float cornerRadius;

        public Model(float cornerRadius) {
            this.cornerRadius = cornerRadius;
        }
    }
}
