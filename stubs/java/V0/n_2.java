// Stand-in for Room's RoomDatabase under its R8 name: the served androidx.room.RoomDatabase.
package V0;

public abstract class n_2 extends androidx.room.RoomDatabase {
}
