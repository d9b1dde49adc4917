/*
 * Names the two int sex codes, MALE as 1 and FEMALE as 0, with a source-only annotation that lets
 * lint flag other values.
 */
package net.fensatro.designer.model.member.info;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SexStatus {

    public static final int MALE = 1;
    public static final int FEMALE = 0;

    @IntDef({MALE, FEMALE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sex {
    }
}
