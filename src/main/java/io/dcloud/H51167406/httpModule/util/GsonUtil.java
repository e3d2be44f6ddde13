/*
 * Wraps one lazily built Gson instance that also writes null fields, and uses it to turn JSON text
 * into objects or lists, and objects back into JSON text. Every conversion method goes through
 * getInstance, so all of them share the same settings.
 */
package io.dcloud.H51167406.httpModule.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    // 单例模式（双重检查锁）
    private static volatile Gson gsonInstance;

    // 工具类的构造函数无意义，可私有化
    private GsonUtil() {
    }

    /**
     * 实例化GSON，序列化时保留null字段
     */
    public static Gson getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each building one, and volatile makes the
        // finished instance visible to other threads.
        if (gsonInstance == null) {
            synchronized (GsonUtil.class) {
                if (gsonInstance == null) {
                    gsonInstance = new GsonBuilder()
                            .serializeNulls()
                            .create();
                }
            }
        }
        return gsonInstance;
    }

    /**
     * 转成bean
     */
    public static Object stringToObject(String gsonString, Class cls) {
        Object objects = null;
        objects = getInstance().fromJson(gsonString, cls);
        return objects;
    }

    /**
     * 转成json字符串
     */
    public static String beanToString(Object object) {
        String gsonString = null;
        gsonString = getInstance().toJson(object);
        return gsonString;
    }

    public static String objectToString(Object object) {
        String gsonString = null;
        gsonString = getInstance().toJson(object);
        return gsonString;
    }

    /**
     * 转成list
     */
    public static List stringToList(String gsonString, Class cls) {
        List list = new ArrayList();
        JsonParser parser = new JsonParser();
        // The top level must be a JSON array: an object or primitive makes getAsJsonArray throw,
        // while an empty array gives an empty list.
        JsonArray jsonArray = parser.parse(gsonString).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            //使用GSON，直接转成Bean对象
            Object object = getInstance().fromJson(jsonElement, cls);
            list.add(object);
        }

        return list;
    }

}
