/*
 * Encoder that builds three Item property bindings when the class loads, and whose encode method
 * ends in an exception for every input.
 */
package app.binding;

import encoding.EncodingContext;
import encoding.RecordEncoder;

import util.PropertyMaps;

public final class TypeBinderA implements RecordEncoder {
    /**
     * Static fields initialize in textual order, so this instance exists before the static block
     * below runs.
     */
    public static final TypeBinderA INSTANCE = new TypeBinderA();

    static {
        // Bindings 1, 2 and 3 all use Scope.DEFAULT, and the maps that are built are not stored.
        PropertyMaps.build(PropertyMaps.of(Item.class, new Binding(1, Scope.DEFAULT)));
        PropertyMaps.build(PropertyMaps.of(Item.class, new Binding(2, Scope.DEFAULT)));
        PropertyMaps.build(PropertyMaps.of(Item.class, new Binding(3, Scope.DEFAULT)));
    }

    @Override
    public void encode(Object itemObj, Object holderObj) {
        // Only a null value gets past the type check; it then fails on first use.
        if (itemObj == null) {
            // A holder that is not an EncodingContext throws ClassCastException here.
            EncodingContext context = (EncodingContext) holderObj;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        // Every non-null item ends here.
        throw new ClassCastException();
    }
}
