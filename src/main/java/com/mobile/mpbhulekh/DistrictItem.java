package com.mobile.mpbhulekh;

/**
 * One entry of a list shown for picking: two strings. The hard-coded district list holds
 * (id, name); lists parsed from the site's options hold (text, value).
 */
public class DistrictItem {
    String first;
    String second;

    public DistrictItem(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    /** The name of an (id, name) entry. */
    public String getName() {
        return second;
    }

    /** The name of an (id, name) entry. */
    public String getTitle() {
        return second;
    }

    /** The shown text of a (text, value) entry. */
    public String getLabel() {
        return first;
    }
}
