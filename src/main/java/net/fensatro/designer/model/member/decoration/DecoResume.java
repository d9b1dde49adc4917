/*
 * Pairs an integer item type with its display text, and names the allowed item types as int
 * constants.
 */
package net.fensatro.designer.model.member.decoration;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DecoResume {
    /**
     * The codes are not contiguous: 0, 2, 4, 5, 7, 8, 9, 10, 11 and 12 are used, while 1, 3 and 6
     * are not.
     */
    public static final int REGION_CODE = 0;
    public static final int HOUSE_STYLE_CODE = 2;
    public static final int DECO_RANGE_CODE = 5;
    public static final int PING_NUMBER_CODE = 4;
    public static final int SPACE_CODE = 12;
    public static final int REQUIREMENTS_CODE = 11;
    public static final int FURNITURE_CODE = 10;
    public static final int FAMILY_CODE = 7;
    public static final int HOUSE_AGE_CODE = 8;
    public static final int HOUSE_TYPE_CODE = 9;

    /**
     * Source retention means this check exists only for lint at build time. setItemType takes a
     * plain int, so any value is accepted at run time.
     */
    @IntDef({REGION_CODE, HOUSE_STYLE_CODE, DECO_RANGE_CODE, PING_NUMBER_CODE, SPACE_CODE, REQUIREMENTS_CODE, FURNITURE_CODE, FAMILY_CODE, HOUSE_AGE_CODE, HOUSE_TYPE_CODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DecoResumeCode {
    }

    private int ItemType;
    private String ItemText;

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int ItemType) {
        this.ItemType = ItemType;
    }

    public String getItemText() {
        return ItemText;
    }

    public void setItemText(String ItemText) {
        this.ItemText = ItemText;
    }
}
