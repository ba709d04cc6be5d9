package com.obraren.business.statistics;

/**
 * Property names of the app's statistics events.
 */
public class PropertyKeys {
    /**
     * The backend stores data under these names, so renaming one splits its data.
     */
    public static final String CURRENT_PAGE = "current_page";
    public static final String PAGE_TITLE = "page_title";
    public static final String PATH_ID = "path_id";
}
