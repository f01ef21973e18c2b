package com.entity;

/**
 * One row of the category list: its name, its index in the data and its message count.
 */
public class CategoryEntity {

    private String name;
    private int positionfromdata;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionfromdata(int positionfromdata) {
        this.positionfromdata = positionfromdata;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
