// Stand-in for material3's v4_2 under the renamer's other package name: the same class as t0.v4_2.
package app.lambdas;

public final class v4_2 extends t0.v4_2 {
    private v4_2() {
    }
}
