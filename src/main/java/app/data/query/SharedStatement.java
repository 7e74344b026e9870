package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A reusable write statement of the DAOs, chosen by kind: 0 and 1 delete scans by id or by
 * document, 2 deletes a class's suggestions, any other kind sets a scan's downloaded flag.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `U2Nhbg` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `U2Nhbg` WHERE `documentId` = ?";
            case 2:
                return "DELETE FROM `Suggest` WHERE `classId` = ?";
            default:
                return "UPDATE `U2Nhbg` SET `isDownloaded` = ? WHERE `id` = ?";
        }
    }
}
