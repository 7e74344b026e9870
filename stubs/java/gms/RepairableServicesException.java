// Stand-in for Google Play services' GooglePlayServicesRepairableException (not rebuilt).
package gms;

public class RepairableServicesException extends Exception {
}
