/*
 * Lists the allowed education strings as constants and returns them as a list for selection.
 */
package net.fensatro.designer.model.member.info;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EducationStatus {

    public static final String ELEMENTARY = "小學";
    public static final String JUNIOR_HIGH = "國中";
    public static final String SENIOR_HIGH = "高中/職";
    public static final String JUNIOR_COLLEGE = "專科";
    public static final String UNIVERSITY = "大學";
    public static final String MASTER = "碩士";
    public static final String DOCTORAL = "博士";

    /**
     * Source retention limits this check to lint at build time, so at run time any string can
     * still be passed.
     */
    @StringDef({ELEMENTARY, JUNIOR_HIGH, SENIOR_HIGH, JUNIOR_COLLEGE, UNIVERSITY, MASTER, DOCTORAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Education {
    }

    /**
     * Builds a new list on each call, ordered from ELEMENTARY to DOCTORAL, so a caller can change
     * it without affecting later calls.
     */
    public ArrayList<String> getEducationStatusData() {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add(ELEMENTARY);
        dataList.add(JUNIOR_HIGH);
        dataList.add(SENIOR_HIGH);
        dataList.add(JUNIOR_COLLEGE);
        dataList.add(UNIVERSITY);
        dataList.add(MASTER);
        dataList.add(DOCTORAL);
        return dataList;
    }
}
