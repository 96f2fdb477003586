/*
 * Process-wide holder for one list of categories, reached through the eagerly created instance.
 * The live screen replaces the list each time it is created, and its one-argument category handler
 * looks names up in it.
 */
package com.raldavel.portaltvviptvbox.model;

import java.util.ArrayList;

/**
 * Holds the categories of the open live screen for its category list.
 */
public class VodAllCategoriesSingleton {
    public static final VodAllCategoriesSingleton instance = new VodAllCategoriesSingleton();

    public ArrayList<LiveStreamCategoryIdDBModel> categories = new ArrayList<>();

    public static VodAllCategoriesSingleton getInstance() {
        return instance;
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<LiveStreamCategoryIdDBModel> categories) {
        this.categories = categories;
    }
}
