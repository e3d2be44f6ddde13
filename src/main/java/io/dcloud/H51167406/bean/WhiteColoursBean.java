package io.dcloud.H51167406.bean;

/**
 * Theme switch read at start: data.deploy "white" stores WhiteAppTheme true, anything else false.
 */
public class WhiteColoursBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String deploy;

        public String getDeploy() {
            return deploy;
        }

        public void setDeploy(String deploy) {
            this.deploy = deploy;
        }
    }
}
