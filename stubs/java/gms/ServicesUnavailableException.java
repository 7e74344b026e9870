// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (not rebuilt).
package gms;

public class ServicesUnavailableException extends Exception {
}
