package app.deleteduser.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DeletedUserDao {
    @Insert
    void insert(DeletedUserModel model);

    /** One row per chat of the app: its latest message. */
    @Query("SELECT * FROM deleted_users WHERE userId IN (SELECT MAX(userId) FROM deleted_users WHERE type = :type GROUP BY deletedUserName) ORDER BY userId DESC")
    List<DeletedUserModel> getDeletedUsers(String type);

    /** Every message of one chat of the app, oldest first. */
    @Query("SELECT * FROM deleted_users WHERE deletedUserName = :name AND type = :type ORDER BY userId")
    List<DeletedUserModel> getUsersByNameAndApp(String name, String type);

    @Query("DELETE FROM deleted_users WHERE deletedUserName = :name AND type = :type")
    void deleteByName(String name, String type);

    @Query("DELETE FROM deleted_users WHERE userId = :userId")
    void deleteByUserId(int userId);
}
