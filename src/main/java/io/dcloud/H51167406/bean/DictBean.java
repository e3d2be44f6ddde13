package io.dcloud.H51167406.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Dictionary entries (key and label) of one dictionary type, e.g. service_class or education_class.
 */
public class DictBean extends BaseBean {
    private List<DictData> list;

    public List<DictData> getList() {
        return list;
    }

    public void setList(List<DictData> list) {
        this.list = list;
    }

    /**
     * The option pickers show value as the entry's text. ischeck is the screen's selection state.
     */
    public static class DictData implements IPickerViewData {
        private String key;
        private String value;
        private boolean ischeck;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        @Override
        public String getPickerViewText() {
            return value;
        }
    }
}
