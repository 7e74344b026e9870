/*
 * A pair of two final, nullable values with value semantics. Two pairs are equal when both slots
 * match under ObjectsCompat.equals. The hash XORs the two slot hashes, with null counting as 0.
 */
package app.util4;

import androidx.core.util.ObjectsCompat;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Pair2 can be equal. A null argument fails instanceof and returns false.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        return ObjectsCompat.equals(other.first, this.first) && ObjectsCompat.equals(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        int i;
        Object obj = this.first;
        int i3 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        Object obj2 = this.second;
        if (obj2 != null) {
            i3 = obj2.hashCode();
        }
        // Because of XOR, swapped pairs share a hash: (a, b) and (b, a) both give hash(a) ^
        // hash(b). equals still tells them apart.
        return i ^ i3;
    }

    @Override
    public final String toString() {
        // The output has the form "Pair{first second}", with null slots printed as "null".
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}
