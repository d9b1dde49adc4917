/*
 * Holds the two integer tags that mark a focus carousel entry as either a case or a designer.
 */
package net.fensatro.designer.controller.selection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectionFocusType {

    public final static int CASE = 0;
    public final static int DESIGNER = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusType{}
}
