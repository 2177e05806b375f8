/*
 * Declares user storage: inserting one user, finding one by name.
 */
package cn.talvoza.study.data.db.dao;

import cn.talvoza.study.data.model.User;

public interface UserDao {
    long insert(User user);

    User getUser(String userName);
}
