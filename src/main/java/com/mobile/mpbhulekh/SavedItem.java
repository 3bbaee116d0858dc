/*
 * Holds one row of the saved table as filled by DatabaseHelper.getAllSaved: a numeric id plus text
 * fields for name, title, detail, extra, status and date.
 */
package com.mobile.mpbhulekh;

public class SavedItem {
    int id;
    String name;
    String title;
    String detail;
    /**
     * date and status have setters but no getters here; their package-private fields are the only
     * way for same-package code to read them.
     */
    String date;
    String status;
    String extra;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getDetail() {
        return detail;
    }


    public String getExtra() {
        return extra;
    }




    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
