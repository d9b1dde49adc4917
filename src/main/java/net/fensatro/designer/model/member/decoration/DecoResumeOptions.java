/*
 * Describes one option group: a lowercase string Type key that names the group, and the list of
 * coded choices in it. Each choice has a number, a display name and a sort number.
 */
package net.fensatro.designer.model.member.decoration;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class DecoResumeOptions {
    /**
     * Keys compare as exact lowercase strings, so a Type sent with different casing will not equal
     * any of these constants.
     */
    public static final String REGION = "region"; // 所在地區
    public static final String HOUSE_STYLE = "housestyle"; // 喜好風格
    public static final String DECO_RANGE = "decorange"; // 裝修範圍
    public static final String PING_NUMBER = "pingnumber";
    public static final String SPACE = "space";
    public static final String REQUIREMENTS = "requirements"; // 特殊要求
    public static final String FURNITURE = "furniture"; //家俱配置
    public static final String HOUSE_AGE = "houseage"; // 屋齡
    public static final String HOUSE_TYPE = "housetype"; // 建物型態

    /**
     * This annotation has the same simple name as the DecoResume class in this package, so outside
     * this class it must be written DecoResumeOptions.DecoResume. With source retention it only
     * guides lint.
     */
    @StringDef({PING_NUMBER, DECO_RANGE, SPACE, REQUIREMENTS, FURNITURE, HOUSE_AGE, HOUSE_TYPE, REGION, HOUSE_STYLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DecoResume {
    }

    private String Type;
    /**
     * The list keeps the order it was given, and nothing here sorts it by SortNum.
     */
    private List<CodeItemsBean> CodeItems;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public List<CodeItemsBean> getCodeItems() {
        return CodeItems;
    }

    public void setCodeItems(List<CodeItemsBean> CodeItems) {
        this.CodeItems = CodeItems;
    }

    public static class CodeItemsBean {

        private int CodeNum;
        private String Name;
        private int SortNum;

        public int getCodeNum() {
            return CodeNum;
        }

        public void setCodeNum(int CodeNum) {
            this.CodeNum = CodeNum;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }
    }
}
