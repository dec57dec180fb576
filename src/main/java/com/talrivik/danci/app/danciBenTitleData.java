/*
 * LitePal-backed row for a title entry, either the favorites list or a named dictionary inside a
 * category, as homeActivity seeds them. On save it copies LitePal's generated row id into its own
 * id field.
 */
package com.talrivik.danci.app;

import android.util.Log;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class danciBenTitleData extends LitePalSupport implements Serializable {
    public long id;
    public String type;  //类型（0:收藏夹   2：词典名）
    public String title;
    public String zidai;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type){
        this.type=type;
    }
    public String getType(){
        return  type;
    }

    public void setZidai(String zidai){
        this.zidai=zidai;
    }
    public String getZidai(){
        return  zidai;
    }

    public void setTitle(String title){
        this.title=title;
    }
    public String getTitle(){
        return title;
    }

    @Override
    public boolean save() {
        boolean success = super.save();
        // After the insert, the generated row id is copied into id and the object is written back
        // with update, so id matches the stored row.
        setId(getBaseObjId());
        update(getBaseObjId());
        Log.i("eeee",getBaseObjId()+"");
        return success;
    }
}
