// Stand-in for DiscreteScrollView's Direction.applyTo under the obfuscated name the app calls (not served here; the enum is unboxed to an int, 1 = START, 2 = END).
package androidx.core.graphics;

public final class c {
    /** The shift signed for the direction: negative towards the start. */
    public static int a(int direction, int shift) {
        return direction == 1 ? -shift : shift;
    }
}
