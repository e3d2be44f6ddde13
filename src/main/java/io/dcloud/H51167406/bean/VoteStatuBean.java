/*
 * Carries one option's identifier and count with a time string as plain stored fields; the ints
 * read 0 and time reads null until set.
 */
package io.dcloud.H51167406.bean;

public class VoteStatuBean extends BaseBean {

    private int optionId;
    private String time;
    private int optionCount;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }
}
