/*
 * Holds one row of a match list: an int row type and, when built with the two-argument
 * constructor, the match record; the one-argument constructor leaves the record null.
 */
package com.lanrolix.stop.activity.matches;

import com.lanrolix.stop.core.serverapi.MatchList;

public class ListRow {
    private int mType;
    private MatchList.RecordJson mRecord;

    public ListRow(int type) {
        mType = type;
    }

    public ListRow(int type, MatchList.RecordJson record) {
        this(type);
        mRecord = record;
    }

    public int getType() {
        return mType;
    }

    public MatchList.RecordJson getRecord() {
        return mRecord;
    }
}
