/*
 * Room's open helper calls createAllTables to build seven tables and four triggers, and
 * dropAllTables to remove the tables named in TABLES. Every statement uses IF NOT EXISTS or IF
 * EXISTS, so running either call twice changes nothing more. TABLES must name every table that
 * createAllTables builds, or a table left off the list would outlive a drop.
 */
package callback;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of the app's database: creates and drops its tables. The scan contents are indexed
 * by a full-text table that triggers keep in step with them.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Dropping U2Cpgn7pd812DD33 also drops its four triggers, because SQLite removes a table's
     * triggers along with it.
     */
    private static final String[] TABLES = {"Suggest", "Content", "Category", "U2Nhbg", "U2Cpgn7pd812DD33X2Z0cw", "U2Cpgn7pd812DD33", "Document"};

    public final RoomDatabase database;

    public DatabaseCallback(RoomDatabase database) {
        // Passes schema version 1 to Room.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Suggest` (`categoryShortName` TEXT, `documentTypeId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `isLeaf` INTEGER NOT NULL, `name` TEXT, `parentId` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `unsignedName` TEXT, `document` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`name` TEXT, `unsignedName` TEXT, `description` TEXT, `displayName` TEXT, `data` TEXT, `imageLink` TEXT, `priority` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `documentId` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dataTime` TEXT, `document` TEXT, `categoryName` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `imageLink` TEXT, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `shortName` TEXT, `fullName` TEXT, `isLeaf` INTEGER NOT NULL, `documentTypes` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `U2Nhbg` (`id` INTEGER NOT NULL, `documentId` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `hash` TEXT, `name` TEXT, `link` TEXT, `isDownloaded` INTEGER NOT NULL, `document` TEXT, PRIMARY KEY(`id`))");
        // id is an INTEGER PRIMARY KEY, so it is the rowid that the triggers copy into the
        // full-text docid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `U2Cpgn7pd812DD33` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `page` TEXT, `content` TEXT, `haveData` INTEGER NOT NULL)");
        // An FTS4 external-content table stores only the index and reads column values from
        // U2Cpgn7pd812DD33 by docid, so its three columns must keep the content table's names.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `U2Cpgn7pd812DD33X2Z0cw` USING FTS4(`classId` INTEGER NOT NULL, `content` TEXT, `haveData` INTEGER NOT NULL, content=`U2Cpgn7pd812DD33`)");
        // Room's content-sync triggers: the index follows every write to the content table.
        for (String when : new String[]{"BEFORE_UPDATE BEFORE UPDATE", "BEFORE_DELETE BEFORE DELETE"}) {
            // The old entry is removed before the row changes, because the index reads the old
            // values from the content table. For example, "BEFORE_UPDATE BEFORE UPDATE" names the
            // trigger ..._BEFORE_UPDATE and makes it fire BEFORE UPDATE.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_U2Cpgn7pd812DD33X2Z0cw_" + when + " ON `U2Cpgn7pd812DD33` BEGIN DELETE FROM `U2Cpgn7pd812DD33X2Z0cw` WHERE `docid`=OLD.`rowid`; END");
        }
        for (String when : new String[]{"AFTER_UPDATE AFTER UPDATE", "AFTER_INSERT AFTER INSERT"}) {
            // Each new or changed row is indexed afterwards, so an update deletes the row's entry
            // and then inserts it again.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_U2Cpgn7pd812DD33X2Z0cw_" + when + " ON `U2Cpgn7pd812DD33` BEGIN INSERT INTO `U2Cpgn7pd812DD33X2Z0cw`(`docid`, `classId`, `content`, `haveData`) VALUES (NEW.`rowid`, NEW.`classId`, NEW.`content`, NEW.`haveData`); END");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `imageLink` TEXT, `categoryId` INTEGER NOT NULL, `documentTypeId` INTEGER NOT NULL, `sections` TEXT, `contents` TEXT, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the loop continue past tables that are missing from a partly built
        // database.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing more runs after the tables are created or when the database opens.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
