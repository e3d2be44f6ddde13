/*
 * Checks that a Gson built with NullStringToEmptyAdapterFactory reads a JSON null string field as
 * an empty string, while a non-null field such as the numeric code keeps its value.
 */
package io.dcloud.H51167406.httpModule.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import io.dcloud.H51167406.bean.BaseBean;

public class GsonUtilTest {

    @Test
    public void nullStringsBecomeEmptyWithTheFactory() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        BaseBean bean = gson.fromJson("{\"code\":1,\"msg\":null}", BaseBean.class);
        assertEquals(1, bean.getCode());
        assertEquals("", bean.getMsg());
    }
}
