package com.lanrolix.stop.domain.entities;

import java.util.Date;

/**
 * One entry of the user id history. Gson stores and reads it through these field names.
 */
public class UserIdHistoryEntry {
    private Date date;
    private String userId;
    private String userFacebookId;

    public UserIdHistoryEntry(Date date, String userId, String userFacebookId) {
        this.date = date;
        this.userId = userId;
        this.userFacebookId = userFacebookId;
    }

    public Date getDate() {
        return date;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserFacebookId() {
        return userFacebookId;
    }
}
