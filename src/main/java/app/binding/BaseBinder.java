/*
 * Empty abstract base class that declares no fields, methods or constructors of its own.
 */
package app.binding;

public abstract class BaseBinder {
}
