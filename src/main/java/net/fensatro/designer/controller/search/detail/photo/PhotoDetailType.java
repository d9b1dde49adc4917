/*
 * Integer codes for the kinds of photo detail, starting at 0, plus NONE as -1. DetailType limits
 * annotated ints to these four values and exists only in source.
 */
package net.fensatro.designer.controller.search.detail.photo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotoDetailType {
    public static final int CASE = 0;
    public static final int CURATION = 1;
    public static final int ALL = 2;
    public static final int NONE = -1;

    @IntDef({NONE, CASE, CURATION, ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailType {
    }
}
