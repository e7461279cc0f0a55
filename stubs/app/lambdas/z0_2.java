// Stand-in for material3's z0_2 under the renamer's other package name: the same class as t0.z0_2.
package app.lambdas;

public final class z0_2 extends t0.z0_2 {
    private z0_2() {
    }
}
