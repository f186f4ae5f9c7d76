/*
 * Plain serializable holder for one skin, passed whole as the "Article" intent extra to the detail
 * screen. Serializable is what lets Intent.putExtra carry it, and each field stays null until its
 * setter runs.
 */
package com.jalrelor.crafting.buiding2021.model;

import java.io.Serializable;

/**
 * One skin of the catalogue, read from the assets JSON. id names the asset folder that holds
 * avata.png and the included items, which are listed comma-separated in includeItem.
 */
public class Article implements Serializable {

    private String id;
    private String title;
    private String price;
    /**
     * Comma-separated names; for example, "shirt.png,pants.png" gives two entries in the detail
     * screen's included list.
     */
    private String includeItem;

    public String getId() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIncludeItem() {
        return includeItem;
    }

    public void setIncludeItem(String includeItem) {
        this.includeItem = includeItem;
    }
}
