/*
 * LitePal-backed record of one word. homeActivity fills name, zhuyin, shiyi and lizi from the four
 * '#'-separated parts of a danciRes entry, for example name "about". Its save copies the generated
 * row id into id the same way danciBenTitleData does.
 */
package com.talrivik.danci.app;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class danciData extends LitePalSupport implements Serializable {
    public long id;
    public String name;
    public String zhuyin;
    public  String shiyi;
    public String lizi;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void  setName(String name){
        this.name=name;
    }
    public String getName(){
        return  name;
    }

    public void setZhuyin(String zhuyin){
        this.zhuyin=zhuyin;
    }
    public String getZhuyin(){
        return zhuyin;
    }

    public  void  setShiyi(String shiyi){
        this.shiyi=shiyi;
    }
    public  String getShiyi(){
        return  shiyi;
    }

    public void setLizi(String lizi){
        this.lizi=lizi;
    }
    public String getLizi(){
        return lizi;
    }


    @Override
    public boolean save() {
        boolean success = super.save();
        // Copies the row id LitePal assigned on insert into id, then update writes the object back
        // under that id.
        setId(getBaseObjId());
        update(getBaseObjId());
        return success;
    }
}
