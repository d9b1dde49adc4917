/*
 * Gson model for one focus record: an int Type together with a case entry and a designer entry.
 * The entry types are the DataBean classes nested in ADFocusCase and ADFocusDesigner. Each field
 * is filled from the JSON key named in its annotation, not from the Java field name.
 */
package net.fensatro.designer.model.selection.focus;

import com.google.gson.annotations.SerializedName;

public class ADFocus {
    @SerializedName("Type")
    private int Type;
    @SerializedName("Case")
    private ADFocusCase.DataBean Case;
    @SerializedName("Designer")
    private ADFocusDesigner.DataBean Designer;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public ADFocusCase.DataBean getCase() {
        return Case;
    }

    public void setCase(ADFocusCase.DataBean aCase) {
        Case = aCase;
    }

    public ADFocusDesigner.DataBean getDesigner() {
        return Designer;
    }

    public void setDesigner(ADFocusDesigner.DataBean designer) {
        Designer = designer;
    }
}
