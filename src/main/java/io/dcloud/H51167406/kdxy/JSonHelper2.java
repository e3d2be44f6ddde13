package io.dcloud.H51167406.kdxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of an iFlytek dictation (iat) result.
 */
public class JSonHelper2 {

    /**
     * An iat result looks like {"sn":1,"ls":false,"ws":[{"cw":[{"w":"今天","sc":0}]},...]}: each
     * entry of "ws" is one word with its candidates in "cw". The first (best) candidate of each
     * word is joined. A result that isn't such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
