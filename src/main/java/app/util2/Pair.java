/*
 * Immutable holder of two values of any types, either of which may be null. Equality compares both
 * parts with null-safe equals, the hash code XORs the two part hashes, and toString prints both
 * parts.
 */
package app.util2;

import androidx.core.util.ObjectsCompat;


public class Pair<F, S> {
    public final F first;
    public final S second;

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, and type arguments are not checked at runtime, so any two
        // Pairs with equal parts are equal.
        if (!(o instanceof Pair)) {
            return false;
        } else {
            Pair p = (Pair) o;
            return ObjectsCompat.equals(p.first, this.first) && ObjectsCompat.equals(p.second, this.second);
        }
    }

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int hashCode() {
        F temp = this.first;
        int first = temp == null ? 0 : temp.hashCode();
        S temp2 = this.second;
        int second = temp2 == null ? 0 : temp2.hashCode();
        // XOR means Pair(a, b) and Pair(b, a) get the same hash, and Pair(a, a) always hashes to
        // 0.
        return first ^ second;
    }

    @Override
    public String toString() {
        // For example, Pair("x", null) prints as Pair{x null}.
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(String.valueOf(this.first));
        sb.append(" ");
        sb.append(String.valueOf(this.second));
        sb.append("}");
        return sb.toString();
    }
}
