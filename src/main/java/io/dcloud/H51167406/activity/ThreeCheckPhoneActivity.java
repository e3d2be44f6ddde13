/*
 * Collects and checks a phone number for account details passed in through the launching intent:
 * type, openid, name, headSrc and sex. A number that passes the local format check is sent to the
 * server. Any reply that reaches onSuccess forwards all of those values, the phone number and a
 * reg_type flag to PerfectActivity, then closes this screen.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.IsRegisterBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreeCheckPhoneActivity extends BaseActivity implements View.OnClickListener {


    TextView tvRight;
    EditText etPhone;
    LinearLayout llBack;

    /**
     * These start empty but onCreate replaces them with the intent extras, and an extra that is
     * absent comes back as null.
     */
    private String type = "";
    private String openid = "";
    private String name = "";
    private String headSrc = "";
    private String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_check_phone);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_color));

        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");

        name =getIntent().getStringExtra("name");
        headSrc =getIntent().getStringExtra("headSrc");
        sex =getIntent().getStringExtra("sex");
        initClick();
    }

    /**
     * Hides the soft keyboard before the screen is left.
     */
    public void hindView() {
        List<EditText> list = new ArrayList<>();
        list.add(etPhone);
        hideSoftKeyboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                hindView();
                finish();
                break;
            case R.id.tv_right:
                //手机号码验证
                isRegister();
                break;

        }


    }

    private void initClick() {
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }


    private void isRegister() {

        // A number that fails the format check only shows a toast, and no request is sent.
        if (!Utils.isMobileNO(etPhone.getText().toString())) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString());

        // The phone check is a GET request with the number as its single parameter.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.verifyUsername, params);
        Callback<IsRegisterBean> callback = new Callback<IsRegisterBean>() {
            @Override
            public void onSuccess(IsRegisterBean response) {
                //请求成功时执行

                hindView();
                Bundle bundle = new Bundle();
                // The phone text is read again when the reply arrives, so an edit made while the
                // request is in flight is what gets forwarded.
                bundle.putString("phone", etPhone.getText().toString());
                bundle.putString("type",  type);
                // Concatenation turns a null openid into the text "null", while the other extras
                // are forwarded as they are.
                bundle.putString("openid",  openid+"");
                bundle.putString("name",  name);
                bundle.putString("headSrc",  headSrc);
                bundle.putString("sex",  sex);
                // A registered phone (isTrue 1, as RegisterActivity reads it) gives reg_type "1" and
                // any other answer gives "0"; either way the flow moves on to PerfectActivity.
                if (response.getCode() == 1 && response.getData().getIsTrue() == 1) {
                    bundle.putString("reg_type", "1");
                }else {
                    bundle.putString("reg_type", "0");
                }
                startActivitys(mContext, PerfectActivity.class, bundle);

                // Finishing here means going back from PerfectActivity skips this screen.
                finish();


            }
        };
        finalOkGo.request(okBase, callback, false);

    }


}
