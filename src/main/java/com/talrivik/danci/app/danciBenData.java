package com.talrivik.danci.app;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One word filed in one word book: the book's title and the word's name.
 */
public class danciBenData extends LitePalSupport implements Serializable {
    public String title;
    public String name;

    public void setTitle(String title){
        this.title=title;
    }
    public String getTitle(){
        return title;
    }

    public void setName(String name){
        this.name=name;
    }
    public String getName(){
        return name;
    }
}
