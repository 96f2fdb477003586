package com.raldavel.portaltvviptvbox.model.database;

/**
 * Update status of the local database. The theme screen holds two of these; no member is used.
 */
public class DatabaseUpdatedStatusDBModel {
}
