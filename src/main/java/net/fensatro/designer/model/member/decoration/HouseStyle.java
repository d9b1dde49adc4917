/*
 * A selectable choice with the same number, name and sort fields as an option code item, plus a
 * checked flag and free text.
 */
package net.fensatro.designer.model.member.decoration;

public class HouseStyle {
    /**
     * Starts unchecked, and the string fields start empty rather than null, so a new object can be
     * shown without null checks.
     */
    private boolean isCheck = false;

    private int CodeNum = 0;
    private String Name = "";
    private int SortNum = 0;
    private String other = "";

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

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

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
