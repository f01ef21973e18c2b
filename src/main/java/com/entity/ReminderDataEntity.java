/*
 * Plain holder for one reminder row, with every column kept as a string, dates and times included.
 * Only the name can be read back; the id, type, date, time and date id are set but have no
 * getters.
 */
package com.entity;

/**
 * One row of the chalisa reminder table, as DatabaseHandler.ShowAllReminderData reads it.
 */
public class ReminderDataEntity {

    private String id;
    private String name;
    private String typedailyordate;
    private String date;
    private String time;
    private String dateid;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypedailyordate(String typedailyordate) {
        this.typedailyordate = typedailyordate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }
}
