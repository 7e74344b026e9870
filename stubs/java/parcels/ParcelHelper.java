// Stands for play-services' parcel helper (library internal): the class loader parcels read with.
package parcels;

public final class ParcelHelper {
    public static final ClassLoader marker = ParcelHelper.class.getClassLoader();
}
