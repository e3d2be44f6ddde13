/*
 * Wraps a response whose data holds signDay, a list of day strings. Read it as
 * getData().getSignDay(); either step returns null until it is set.
 */
package io.dcloud.H51167406.bean;

import java.util.ArrayList;

public class QdBean extends BaseBean {
    QdData data;

    public QdData getData() {
        return data;
    }

    public void setData(QdData data) {
        this.data = data;
    }

    public class QdData {
        ArrayList<String> signDay;


        public ArrayList<String> getSignDay() {
            return signDay;
        }

        public void setSignDay(ArrayList<String> signDay) {
            this.signDay = signDay;
        }
    }
}
