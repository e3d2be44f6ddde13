/*
 * Builds OkBase request descriptions by adding common fields to the caller's parameter map, then
 * passing the type, URL, map and optional file map to OkBase.Builder. The caller's map is changed
 * in place, so it must be mutable, and any entries it already holds under the added keys are
 * replaced.
 */
package io.dcloud.H51167406.httpModule.util;

import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.MobileInfoUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkBaseUtil {
    public static OkBase getOkBase(String requestType, String requestUrl, Map<String, Object> requestParams){
        requestParams.put("siteId", Constant.siteId);
        // User id and token are read from SpUtil at call time, so each request carries whatever
        // values are stored at that moment.
        requestParams.put("userId", SpUtil.getString("user_id"));
        requestParams.put("userToken", SpUtil.getString("userToken"));
        requestParams.put("uniquePsuedoID",MobileInfoUtil.getOnlyID(NewApplication.context));
        requestParams.put("uniqueType",MobileInfoUtil.getUniqueType());

        return new OkBase.Builder()
                .setRequestType(requestType)
                .setRequestUrl(requestUrl)
                .setParams(requestParams)
                .build();
    }

    /**
     * Same as the three-argument getOkBase but without the two device identity fields.
     */
    public static OkBase getOkBase2(String requestType, String requestUrl, Map<String, Object> requestParams){
        requestParams.put("siteId", Constant.siteId);
        requestParams.put("userId", SpUtil.getString("user_id"));
        requestParams.put("userToken", SpUtil.getString("userToken"));

        return new OkBase.Builder()
                .setRequestType(requestType)
                .setRequestUrl(requestUrl)
                .setParams(requestParams)
                .build();
    }

    public static OkBase getOkBase(String requestType, String requestUrl, Map<String, Object> requestParams, Map<String, List<File>> requestFile){
        // The file overload adds only siteId, as the literal 2, and no user or device fields.
        requestParams.put("siteId", 2);

        return new OkBase.Builder()
                .setRequestType(requestType)
                .setRequestUrl(requestUrl)
                .setParams(requestParams)
                .setFiles(requestFile)
                .build();
    }
}
