// Stand-in for material3's n4 under the renamer's other package name: the same class as t0.n4.
package app.lambdas;

public final class n4 extends t0.n4 {
    private n4() {
    }
}
