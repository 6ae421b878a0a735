/*
 * Plain Gson holder for four optional text strings, each read and written under its own field
 * name. Nothing is derived or checked, so any field left out of the data stays null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;

public class TextsWeb {

    @Expose
    private String detail;
    @Expose
    private String main;
    @Expose
    private String noteDetail;
    @Expose
    private String noteList;




    public String getDetail() {
        return detail;
    }

    public String getMain() {
        return main;
    }

    public String getNoteDetail() {
        return noteDetail;
    }

    public String getNoteList() {
        return noteList;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setNoteDetail(String noteDetail) {
        this.noteDetail = noteDetail;
    }

    public void setNoteList(String noteList) {
        this.noteList = noteList;
    }

}
