/*
 * Base entity for LiteOrm-persisted models, giving each one a long primary key stored in the "_id"
 * column and assigned by auto-increment.
 */
package com.renrora.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;

/**
 * 作用：基类Model
 */
public class BaseModel {
    @Column("_id")
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long _id;

    public long getmId() {
        return _id;
    }

    public void setmId(long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "BaseModel{"+
                "id="+_id+
                '}';
    }
}
