/*
 * Models a three-level category tree. The list holds top-level SpeakTypedata nodes, each with
 * SpeakTypedata1 children that in turn hold SpeakTypedata2 leaves. Each level carries an Id and a
 * content string. Only the top level implements IPickerViewData, so only it can feed a picker
 * directly, with content as its label.
 */
package io.dcloud.H51167406.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class SpeakTypeBean extends BaseBean {

    List<SpeakTypedata> list;

    public List<SpeakTypedata> getList() {
        return list;
    }

    public void setList(List<SpeakTypedata> list) {
        this.list = list;
    }

    public class SpeakTypedata implements IPickerViewData {
        /**
         * The field is named Id with a capital letter, while its accessors are getId and setId.
         * The same pattern repeats on all three levels.
         */
        private String Id;
        private String content;
        /**
         * Null until set, so code that walks the tree should expect a missing children list as
         * well as an empty one.
         */
        private List<SpeakTypedata1> children;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<SpeakTypedata1> getChildren() {
            return children;
        }

        public void setChildren(List<SpeakTypedata1> children) {
            this.children = children;
        }

        @Override
        public String getPickerViewText() {
            // Returns content unchanged as the picker text.
            return content;
        }
    }

    public class SpeakTypedata1 {
        private String Id;
        private String content;
        private List<SpeakTypedata2> children;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<SpeakTypedata2> getChildren() {
            return children;
        }

        public void setChildren(List<SpeakTypedata2> children) {
            this.children = children;
        }
    }

    /**
     * This is the leaf level and has no children field.
     */
    public class SpeakTypedata2 {
        private String Id;
        private String content;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
