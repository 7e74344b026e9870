/*
 * Has no members; ItemType exposes one shared instance as Companion.
 */
package app.createpost;

public final class ItemTypeCompanion {
}
