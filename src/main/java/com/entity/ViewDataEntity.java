/*
 * Mutable holder for one bill row: sixteen string columns plus the due date split into three int
 * parts. Most fields are write-only. Getters exist only for item name, due date, notes and paid
 * date, and those are the values DatabaseHandlerTest reads back.
 */
package com.entity;

/**
 * One bill row as the bills queries of DatabaseHandler map it, with the due date's parts for the
 * calendar.
 */
public class ViewDataEntity {

    private String itemname;
    private String amount;
    private String dateid;
    private String reminderid;
    /**
     * Holds the year-first form. A bill saved with 05-01-2099 in DatabaseHandlerTest reads back
     * here as 2099-01-05.
     */
    private String duedate;
    private String type;
    private String category;
    private String reminderbeforedate;
    private String repeat;
    private String notes;
    private String repeatupto;
    private String repeatcount;
    private String repeattype;
    private String remindertime;
    private String left_status_uop;
    /**
     * Set once a bill is paid. DatabaseHandlerTest expects the date passed to markaspaidbills, for
     * example 2000-01-02.
     */
    private String completedate_paid;
    /**
     * Kept apart from duedate, and this class never derives one from the other. A caller that
     * changes the due date must set these parts as well.
     */
    private int eventyear;
    private int eventmonth;
    private int eventday;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }

    public void setReminderid(String reminderid) {
        this.reminderid = reminderid;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setReminderbeforedate(String reminderbeforedate) {
        this.reminderbeforedate = reminderbeforedate;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRepeatupto(String repeatupto) {
        this.repeatupto = repeatupto;
    }

    public void setRepeatcount(String repeatcount) {
        this.repeatcount = repeatcount;
    }

    public void setRepeattype(String repeattype) {
        this.repeattype = repeattype;
    }

    public void setRemindertime(String remindertime) {
        this.remindertime = remindertime;
    }

    public void setLeft_status_uop(String left_status_uop) {
        this.left_status_uop = left_status_uop;
    }

    public String getCompletedate_paid() {
        return completedate_paid;
    }

    public void setCompletedate_paid(String completedate_paid) {
        this.completedate_paid = completedate_paid;
    }

    public void setEventyear(int eventyear) {
        this.eventyear = eventyear;
    }

    public void setEventmonth(int eventmonth) {
        this.eventmonth = eventmonth;
    }

    public void setEventday(int eventday) {
        this.eventday = eventday;
    }
}
