package app.deleteduser.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One captured chat message. deletedUserName is the chat title, type the app
 * ("WhatsApp" / "WhatsAppBusiness") every query filters on.
 */
@Entity(tableName = "deleted_users")
public class DeletedUserModel {
    @PrimaryKey(autoGenerate = true)
    public int userId;
    public String deletedUserName;
    public String deletedUserMessage;
    public String deletedUserTime;
    public int isMediaDeleted;
    public String type;
    /** UI selection flag (1 = selected); not stored. */
    @Ignore
    public int isMediaSelected;
}
