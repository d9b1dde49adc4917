/*
 * Maps push page names to constants, each carrying its lowercase string.
 */
package net.fensatro.designer.model.push;

public enum PushPage {
    SEARCH("search"), DETAIL("detail"), GAME("game"), URL("url");

    private final String value;

    PushPage(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. A null value throws NullPointerException, and any
     * unmatched string such as "Detail" falls through to SEARCH.
     */
    public static PushPage getPage(String value) {
        if (value.equals(SEARCH.value()))
            return SEARCH;
        else if (value.equals(GAME.value()))
            return GAME;
        else if (value.equals(DETAIL.value()))
            return DETAIL;
        else if (value.equals(URL.value()))
            return URL;
        return SEARCH;
    }
}
