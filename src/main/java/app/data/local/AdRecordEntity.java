/*
 * Room entity class mapped to the table named adRecord; it declares no fields.
 */
package app.data.local;

import androidx.room.Entity;

@Entity(tableName = "adRecord")
public final class AdRecordEntity {
}
