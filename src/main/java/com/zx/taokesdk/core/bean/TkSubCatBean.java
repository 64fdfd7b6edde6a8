/*
 * Serializable holder for one sub-category's id, name and picture, plus a selected flag that
 * callers toggle.
 */
package com.zx.taokesdk.core.bean;

import java.io.Serializable;

public class TkSubCatBean implements Serializable {
    private String subcid;
    private String subcname;
    private String scpic;
    /**
     * Not set by either constructor, so every new instance starts unselected. Since it is not
     * transient, it is serialized along with the other fields.
     */
    private boolean selected = false;

    /**
     * Leaves the three strings null; fill them through the setters.
     */
    public TkSubCatBean() {

    }

    /**
     * Sets only the id, name and picture; selected stays false.
     */
    public TkSubCatBean(String subcid, String subcname, String scpic) {
        this.subcid = subcid;
        this.subcname = subcname;
        this.scpic = scpic;
    }

    public String getScpic() {
        return scpic;
    }

    public String getSubcid() {
        return subcid;
    }

    public String getSubcname() {
        return subcname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setScpic(String scpic) {
        this.scpic = scpic;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubcid(String subcid) {
        this.subcid = subcid;
    }

    public void setSubcname(String subcname) {
        this.subcname = subcname;
    }
}
