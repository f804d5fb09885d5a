/*
 * Migrates the database from version 1 to version 2 by running a single SQL statement that
 * `ByteStringDecoder` produces from bytes at runtime.
 */
package app.cache.store2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.common.util.ByteStringDecoder

class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            ByteStringDecoder.decodeString(
                byteArrayOf(),
                50
            )
        )
    }
}
