/*
 * Tests the volunteer registration form that the home page's 志愿服务 entry opens. volunteerForm
 * launches MainActivity, taps the entry and follows to the started screen. fill enters every
 * field, choosing the first option in each picker. The tests check what the server stores, how a
 * second visit shows a pending registration, which empty or bad field stops submission, and that a
 * visitor who is not logged in is sent to login.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Test;

import io.dcloud.H51167406.R;

/** Volunteers: the home page's 志愿服务 entry opens the registration form. */
public class VolunteersTest extends ServicesTestBase {

    /**
     * Returns whatever screen the tap started: the form for a logged-in user, which the tests
     * assert before using it.
     */
    static Activity volunteerForm() {
        Activity main = launch(MainActivity.class);
        tap(main, "志愿服务");
        return follow(main);
    }

    @Test
    public void theFormIsStoredThenShowsAsRegistered() {
        logIn();
        Activity a = volunteerForm();
        assertTrue(a instanceof RegisterVolunteersActivity);
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("志愿者注册", "文明宣传", "助老助残", "注册")));
        fill(a);
        click(a, R.id.tv_ok);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        // Each picker is confirmed without scrolling, so the first option of each is stored
        // (politics_status_1, education_class_1, working_conditions_1). Tapping 助老助残 gives
        // service_class_2, and the rb_w radio button gives "F".
        JsonObject v = stored("volunteers", "name", "王芳");
        assertEquals("1", v.get("userId").getAsString());
        assertEquals("F", v.get("sex").getAsString());
        assertEquals("politics_status_1", v.get("politicsFace").getAsString());
        assertEquals("education_class_1", v.get("educationGrade").getAsString());
        assertEquals("working_conditions_1", v.get("workingConditions").getAsString());
        assertEquals("service_class_2", v.get("serviceClass").getAsString());

        // On a second visit the stored registration is shown as pending review: the button is
        // disabled and the fields are refilled from the record.
        Activity again = volunteerForm();
        assertEquals("待审核", text(again, R.id.tv_ok));
        assertFalse(again.findViewById(R.id.tv_ok).isEnabled());
        assertEquals("王芳", text(again, R.id.et_name));
        assertEquals("群众", text(again, R.id.tv_zzmm));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_w)).isChecked());
    }

    /** Every field is needed: an empty one stops the form before anything is sent. */
    @Test
    public void anEmptyFieldIsRefused() {
        logIn();
        Activity a = volunteerForm();
        fill(a);
        // The group is cleared after a full fill, so only that one check can fail.
        type(a, R.id.et_group, "");
        click(a, R.id.tv_ok);
        assertEquals("请输入所属组织", toast());
        type(a, R.id.et_group, "西河社区志愿队");
        // A five-digit phone number fails the phone check even though every field is filled.
        type(a, R.id.et_phone, "12345");
        click(a, R.id.tv_ok);
        assertEquals("请输入正确的联系电话", toast());
        assertFalse(a.isFinishing());
        assertNull(stored("volunteers", "name", "王芳"));
    }

    @Test
    public void aVisitorIsSentToLogIn() {
        // Without logIn, the same tap starts LoginActivity instead of the form.
        Activity main = launch(MainActivity.class);
        tap(main, "志愿服务");
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    /**
     * Fills the form in screen order; each picker is opened and then confirmed with 确定.
     */
    private static void fill(Activity a) {
        type(a, R.id.et_name, "王芳");
        click(a, R.id.rb_w);
        type(a, R.id.et_card_num, "142303199001011234");
        type(a, R.id.et_phone, "13900139000");
        type(a, R.id.et_adress, "汾阳市西河街道");
        click(a, R.id.tv_zzmm);
        tap(a, "确定");
        click(a, R.id.tv_xl);
        tap(a, "确定");
        click(a, R.id.tv_cyzk);
        tap(a, "确定");
        type(a, R.id.et_group, "西河社区志愿队");
        tap(a, "助老助残");
    }
}
