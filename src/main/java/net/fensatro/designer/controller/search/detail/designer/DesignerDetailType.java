/*
 * Integer codes for which part of a designer's detail to request; the IntDef with source retention
 * lets lint flag other ints where DetailType is used.
 */
package net.fensatro.designer.controller.search.detail.designer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DesignerDetailType {

    public static final int ARTICLE = 0;
    public static final int HOME = 1;

    public static  final int WORK = 2;
    public static  final int VIDEO = 6;

    @IntDef(value = {
            ARTICLE,
            HOME,
            WORK,
            VIDEO

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailType {

    }
}
