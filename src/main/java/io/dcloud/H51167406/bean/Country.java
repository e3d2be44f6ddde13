package io.dcloud.H51167406.bean;

/**
 * A local category tab of the subscribe list: parentColumnId is the column whose children it lists,
 * check its selection state.
 */
public class Country {
    private String parentColumnId;
    private boolean check;
    private String name;

    public Country(String parentColumnId, boolean check, String name) {
        this.parentColumnId = parentColumnId;
        this.check = check;
        this.name = name;
    }

    public String getParentColumnId() {
        return parentColumnId;
    }

    public void setParentColumnId(String parentColumnId) {
        this.parentColumnId = parentColumnId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
