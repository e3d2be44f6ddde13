/*
 * Collects a request made of a name, phone, address, free text and a category chosen from a
 * three-level picker, and posts it to the server. onCreate binds the views, wires the clicks and a
 * live character counter, then getTypeData fetches the category tree. initJsonData flattens that
 * tree into the three parallel lists that showPickerView gives to the picker. A pick shows the
 * joined names and stores the chosen third-level id in menuId, which setData posts with the form
 * once no field is empty.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.SpeakTypeBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeakActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTitle;
    LinearLayout llBack;
    EditText etName;
    EditText etPhone;
    EditText etAdress;
    TextView tvFw;
    TextView tvTypeName;
    TextView tvType;
    EditText edtOrderNoteText;
    TextView tvAskNum;
    TextView tvConfirm;

    /**
     * Top level of the category tree as the server returned it; showPickerView reads its nodes
     * back to get the picked leaf's id, so it must stay index-aligned with the two lists below.
     */
    private List<SpeakTypeBean.SpeakTypedata> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the second-level names under top-level entry i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) holds the third-level names under child c of top-level entry i;
     * an empty inner list means that branch has no third level.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Null unless the last pick has a third-level entry; setData sends it without checking.
     */
    private String menuId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak);
        // Fills the view fields through SpeakActivity_ViewBinding, which searches the window's
        // decor view, so it must come after setContentView.
        ButterKnife.bind(SpeakActivity.this);
        // 设置头部颜色自定义
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("有需要您说话");

        llBack.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        edtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 300; for example, typing 12 characters shows
                // 12/300. This code does not stop input beyond 300.
                tvAskNum.setText(editable.toString().length() + "/300");
            }
        });

        // Until this request succeeds, the three picker lists stay empty.
        getTypeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_type:
                hideKeyboard(tvType);
                showPickerView();
                break;
            case R.id.tv_confirm:
                setData();
                break;
        }
    }

    private void getTypeData() {
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.needMenuList, params);
        finalOkGo.request(okBase, new Callback<SpeakTypeBean>() {
            @Override
            public void onSuccess(SpeakTypeBean res) {
                // Code 1 marks success; any other code shows the server's message and leaves the
                // picker lists as they were.
                if (res.getCode() == 1) {
                    initJsonData(res.getList());
                } else {
                    FToast.show(mContext, res.getMsg());
                }
            }
        }, true);
    }

    /**
     * Walks the tree once. For each top-level node it builds a list of child names and a list of
     * grandchild-name lists. Example: top level [P], where child A has children x and y and child
     * B has none, gives options2Items [[A, B]] and options3Items [[[x, y], []]]. Every node must
     * carry a children list, which may be empty, and results are appended to what the lists
     * already hold.
     */
    private void initJsonData(List<SpeakTypeBean.SpeakTypedata> datas) {//解析数据
        options1Items = datas;
        for (int i = 0; i < datas.size(); i++) {//遍历一级分类
            ArrayList<String> cityList = new ArrayList<>();//第二级列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//第三级列表
            for (int c = 0; c < datas.get(i).getChildren().size(); c++) {//遍历二级分类
                cityList.add(datas.get(i).getChildren().get(c).getContent());
                ArrayList<String> city_AreaList = new ArrayList<>();
                for (int d = 0; d < datas.get(i).getChildren().get(c).getChildren().size(); d++) {
                    city_AreaList.add(datas.get(i).getChildren().get(c).getChildren().get(d).getContent());
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(SpeakActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // Falls back to an empty name when the chosen top-level entry has no children.
                String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";
                // The third name needs both checks: the chosen branch must have children and the
                // chosen child must too. Otherwise the text ends in a dash, as in P-B-.
                String tx3 = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0)
                        ? options3Items.get(options1).get(option2).get(options3)
                        : "";
                tvTypeName.setText(tx + "-" + tx2 + "-" + tx3);
                // Without a third-level entry, menuId is cleared.
                if (options2Items.size() > 0 &&
                        options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(option2).size() > 0) {
                    // Uses the same three indexes the picker reported against the parallel name
                    // lists to reach the original leaf node.
                    menuId = options1Items.get(options1).getChildren().get(option2).getChildren().get(options3).getId();
                } else {
                    menuId = null;
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setContentTextSize(20)
                .build();
        // Passing all three lists links the wheels, so each wheel follows the index chosen in the
        // one before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Checks the fields in the order name, phone, address, content and stops at the first empty
     * one with a prompt for it. Only fully empty text fails, so spaces pass, and the phone is not
     * format-checked.
     */
    private void setData() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String adress = etAdress.getText().toString();
        String content = edtOrderNoteText.getText().toString();

        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(adress)) {
            FToast.show(mContext, "请输入住址");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            FToast.show(mContext, "请输入内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", adress);
        params.put("content", content);
        params.put("menuId", menuId);
        // The reply is parsed as SpeakTypeBean, but only its code and message are read.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.needSave, params);
        finalOkGo.request(okBase, new Callback<SpeakTypeBean>() {
            @Override
            public void onSuccess(SpeakTypeBean res) {
                // On any code other than 1, the form stays filled so the user can send it again
                // after reading the message.
                if (res.getCode() == 1) {
                    FToast.show(mContext, "提交成功");
                    finish();
                } else {
                    FToast.show(mContext, res.getMsg());
                }
            }
        }, true);

    }

}
