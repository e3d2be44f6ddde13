package io.dcloud.sxys.view.util;

import java.util.HashMap;

import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;

/**
 * Reports a visit to the server's visit log (common/visitLogSave). The request carries the usual
 * user and device fields, which identify the visitor.
 */
public class VisitorStatisticsTool {

    /**
     * Posts one visit: type names what was visited (LaunchActivity sends "42" when the user
     * accepts the terms), infoId and title the item, both may be "". The answer is only logged.
     */
    public static void setVisitor(FinalOkGo finalOkGo, String type, String infoId, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("infoId", infoId);
        params.put("title", title);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.visitLogSave, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    FLog.d("visitLogSave: " + bean.getCode() + " " + bean.getMsg());
                }
            }
        }, false);
    }
}
