/*
 * Stand-in for LitePal's LitePalSupport (LitePal is not served by Maven Central): the base of a
 * model whose declared instance fields are the columns of its table, stored through LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts this object as a new row and keeps the row id.
     */
    public boolean save() {
        long id = LitePal.insert(this);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /**
     * Writes this object's fields to the row with the given id.
     */
    public int update(long id) {
        return LitePal.update(this, id);
    }
}
