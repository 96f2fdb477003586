package com.raldavel.portaltvviptvbox.model;

/**
 * One live category: its id, its name and how many channels it holds.
 */
public class LiveStreamCategoryIdDBModel {
    public String categoryId;
    public String categoryName;
    public int count;

    public LiveStreamCategoryIdDBModel(String categoryId, String categoryName, int count) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.count = count;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCount() {
        return count;
    }
}
