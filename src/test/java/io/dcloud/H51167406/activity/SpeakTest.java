package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;

import io.dcloud.H51167406.R;

/**
 * Asking for help. No screen of the app opens SpeakActivity, so it starts here as the
 * launcher would start it, with no extras.
 */
public class SpeakTest extends ServicesTestBase {

    @Test
    public void aNeedWithAPickedTypeIsStored() {
        Activity a = launch(SpeakActivity.class);
        assertTrue(texts(a).contains("有需要您说话"));
        type(a, R.id.et_name, "王芳");
        type(a, R.id.et_phone, "13900139000");
        type(a, R.id.et_adress, "汾阳市西河街道");
        type(a, R.id.edt_order_note_text, "家里水管漏水");
        assertEquals("6/300", text(a, R.id.tv_ask_num));

        click(a, R.id.tv_type);
        tap(a, "确定");
        assertEquals("生活求助-家政维修-水电维修", text(a, R.id.tv_typeName));

        click(a, R.id.tv_confirm);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        JsonObject need = stored("needs", "name", "王芳");
        assertEquals("111", need.get("menuId").getAsString());
        assertEquals("家里水管漏水", need.get("content").getAsString());
        assertEquals("13900139000", need.get("phone").getAsString());
    }

    /** Fields are checked in screen order; nothing is sent until all are filled. */
    @Test
    public void anEmptyNeedIsRefused() {
        Activity a = launch(SpeakActivity.class);
        click(a, R.id.tv_confirm);
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_name, "王芳");
        type(a, R.id.et_phone, "13900139000");
        type(a, R.id.et_adress, "汾阳市西河街道");
        click(a, R.id.tv_confirm);
        assertEquals("请输入内容", toast());
        assertFalse(a.isFinishing());
        assertNull(stored("needs", "name", "王芳"));
    }
}
