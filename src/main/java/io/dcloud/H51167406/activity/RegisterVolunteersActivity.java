/*
 * Volunteer registration screen that submits a new application, or edits one the server sent back,
 * and shows its audit status. onCreate starts four dictionary requests and one status request, and
 * their responses may arrive in any order. Dictionary replies fill the service-class grid and the
 * lists behind three single-column pickers. The status reply sets id and state, fills the form and
 * locks or unlocks it. The submit button then calls setData() or update(), and both turn the
 * pickers' displayed text back into dictionary keys with getKey().
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.DictBean;
import io.dcloud.H51167406.bean.VolunteersBean;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.MyLengthFilter;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterVolunteersActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_m)
    RadioButton rbM;
    @BindView(R.id.rb_w)
    RadioButton rbW;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_adress)
    EditText etAdress;
    @BindView(R.id.tv_zzmm)
    TextView tvZzmm;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_cyzk)
    TextView tvCyzk;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Service-class options shown in the two-column grid; each item's ischeck flag drives its
     * radio button. The service_class response replaces the whole list object.
     */
    private List<DictBean.DictData> listtype = new ArrayList<>();
    private BaseQuickAdapter<DictBean.DictData, BaseViewHolder> typeAdapter;
    //政治面貌
    OptionsPickerView pvOptions1;
    /**
     * Picker 1 reports a row index, and that index is read from this list, so the list and the
     * picker must stay in step. initPickCiew() rebuilds the picker whenever a list is replaced.
     */
    List<DictBean.DictData> list1 = new ArrayList<>();

    //学历
    OptionsPickerView pvOptions2;
    List<DictBean.DictData> list2 = new ArrayList<>();

    //从业状况
    OptionsPickerView pvOptions3;
    List<DictBean.DictData> list3 = new ArrayList<>();
    /**
     * Record id from the status query. Empty or null means nothing has been submitted yet, so the
     * submit button calls setData(); otherwise it may call update().
     */
    private String id;
    /**
     * Key of the chosen service class, set only by setChecked() or setCheckedByname(). It stays
     * null until a choice is made, and setData() and update() refuse to submit while it is empty.
     */
    private String serviceClass;
    /**
     * Service-class key of an earlier registration, applied again when the service-class list arrives.
     */
    private String savedServiceClass;
    /**
     * Starts as "" so the equals checks in the submit listener have a value before the status
     * response arrives.
     */
    private String state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_volunteers);
        // Runs after setContentView because the @BindView fields are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener((View v) -> finish());
        tvTitle.setText("志愿者注册");
        initAdapter();
        initClick();
        // These five requests run at the same time, so nothing here can rely on which reply comes
        // first.
        getDict("service_class");
        getDict("politics_status");
        getDict("education_class");
        getDict("working_conditions");
        getState();
    }

    private void initClick() {
        tvZzmm.setOnClickListener((View v) -> {
            hideKeyboard(llBack);
            // The picker stays null until the first dictionary reply calls initPickCiew(), so a
            // tap before then does nothing.
            if (pvOptions1 != null) {
                pvOptions1.show();
            }
        });
        tvXl.setOnClickListener((View v) -> {
            hideKeyboard(llBack);
            if (pvOptions2 != null) {
                pvOptions2.show();
            }
        });
        tvCyzk.setOnClickListener((View v) -> {
            hideKeyboard(llBack);
            if (pvOptions3 != null) {
                pvOptions3.show();
            }
        });
        // Route for the submit button. With no id, a new registration is saved. With an id, only
        // status "2" or "1" sends an update. Status "0" or "3" does nothing, and getState() also
        // disables the button for those two.
        tvOk.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(id)) {
                setData();
            } else {
                if (state.equals("2") || state.equals("1")) {
                    update();
                }
            }
        });

        // Each field gets a MyLengthFilter with its own limit: name 4, phone 11, ID number 18,
        // address 30, organization 20.
        etName.setFilters(new InputFilter[]{new MyLengthFilter(4, mContext)});
        etPhone.setFilters(new InputFilter[]{new MyLengthFilter(11, mContext)});
        etCardNum.setFilters(new InputFilter[]{new MyLengthFilter(18, mContext)});
        etAdress.setFilters(new InputFilter[]{new MyLengthFilter(30, mContext)});
        etGroup.setFilters(new InputFilter[]{new MyLengthFilter(20, mContext)});
    }


    /**
     * Builds all three pickers again from the current list1, list2 and list3. It runs after every
     * dictionary reply, so the pickers built after the last reply hold every list loaded by then.
     */
    private void initPickCiew() {
        //条件选择器
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DictBean.DictData city = list1.get(options1);
                tvZzmm.setText(city.getValue());
            }
        }).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only the first level is given, so each picker shows a single column.
        pvOptions1.setPicker(list1, null, null);

        pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DictBean.DictData city = list2.get(options1);
                tvXl.setText(city.getValue());
            }
        }).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptions2.setPicker(list2, null, null);

        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DictBean.DictData city = list3.get(options1);
                tvCyzk.setText(city.getValue());
            }
        }).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptions3.setPicker(list3, null, null);
    }

    private void initAdapter() {
        // Starts out bound to the empty listtype; getDict() later supplies the loaded list through
        // setNewData().
        typeAdapter = new BaseQuickAdapter<DictBean.DictData, BaseViewHolder>(R.layout.item_register_volunteers,
                listtype) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean.DictData item) {
                helper.setText(R.id.tv_name, item.getValue());
                helper.setChecked(R.id.rb_set, item.isIscheck());

                // Tapping a row selects it by its current adapter position, which makes the grid a
                // single choice.
                helper.setOnClickListener(R.id.ll_set, (View v) -> setChecked(helper.getAdapterPosition()));
            }
        };
        rvType.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvType.setAdapter(typeAdapter);
    }

    /**
     * Reads the form and checks it field by field, stopping at the first problem with a toast. It
     * then posts a new registration to volunteerSave.
     */
    private void setData() {
        String name = etName.getText().toString();
        String card = etCardNum.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAdress.getText().toString();

        String tvZZ = tvZzmm.getText().toString();
        String tvXL = tvXl.getText().toString();
        String tvCY = tvCyzk.getText().toString();
        String etGroups = etGroup.getText().toString();

        String sex = "";
        // Sex is "M" or "F" from the radios, or stays "" when neither is checked, which the check
        // below rejects.
        if (rbM.isChecked()) {
            sex = "M";
        } else if (rbW.isChecked()) {
            sex = "F";
        }
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            FToast.show(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            FToast.show(mContext, "请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入联系电话");
            return;
        }
        // Besides being non-empty, the phone must also pass Utils.isMobileNO before a new
        // registration is sent.
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            FToast.show(mContext, "请输入住址");
            return;
        }
        if (TextUtils.isEmpty(tvZZ)) {
            FToast.show(mContext, "请选择政治面貌");
            return;
        }
        if (TextUtils.isEmpty(tvXL)) {
            FToast.show(mContext, "请选择学历");
            return;
        }
        if (TextUtils.isEmpty(tvCY)) {
            FToast.show(mContext, "请选择从业状况");
            return;
        }
        if (TextUtils.isEmpty(etGroups)) {
            FToast.show(mContext, "请输入所属组织");
            return;
        }

        if (TextUtils.isEmpty(serviceClass)) {
            FToast.show(mContext, "请选择服务类别");
            return;
        }

        // The user token and user id come from SpUtil. The three picker fields are sent as
        // dictionary keys, not as display text, and getKey() gives "" when the text matches no
        // loaded entry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("cardNum", card);
        map.put("name", name);
        map.put("sex", sex);
        map.put("phone", phone);
        map.put("address", address);
        map.put("politicsFace", getKey(list1, tvZZ));
        map.put("educationGrade", getKey(list2, tvXL));
        map.put("workingConditions", getKey(list3, tvCY));
        map.put("organization", etGroups);
        map.put("serviceClass", serviceClass);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.volunteerSave,
                map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Code 1 means the server accepted the data, so the screen closes. Any other code
                // shows the server's message and leaves the form open.
                if (data.getCode() == 1) {
                    FToast.show(RegisterVolunteersActivity.this.mContext, "提交成功");
                    finish();
                } else {
                    FToast.show(RegisterVolunteersActivity.this.mContext, data.getMsg());
                }
            }
        }, true);
    }

    /**
     * Performs the same checks and builds the same payload as setData(), without the phone format
     * check, and posts it to volunteerUpdate instead.
     */
    private void update() {
        String name = etName.getText().toString();
        String card = etCardNum.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAdress.getText().toString();

        String tvZZ = tvZzmm.getText().toString();
        String tvXL = tvXl.getText().toString();
        String tvCY = tvCyzk.getText().toString();
        String etGroups = etGroup.getText().toString();

        String sex = "";
        if (rbM.isChecked()) {
            sex = "M";
        } else if (rbW.isChecked()) {
            sex = "F";
        }
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            FToast.show(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            FToast.show(mContext, "请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            FToast.show(mContext, "请输入住址");
            return;
        }
        if (TextUtils.isEmpty(tvZZ)) {
            FToast.show(mContext, "请选择政治面貌");
            return;
        }
        if (TextUtils.isEmpty(tvXL)) {
            FToast.show(mContext, "请选择学历");
            return;
        }
        if (TextUtils.isEmpty(tvCY)) {
            FToast.show(mContext, "请选择从业状况");
            return;
        }
        if (TextUtils.isEmpty(etGroups)) {
            FToast.show(mContext, "请输入所属组织");
            return;
        }

        if (TextUtils.isEmpty(serviceClass)) {
            FToast.show(mContext, "请选择服务类别");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("cardNum", card);
        map.put("name", name);
        map.put("sex", sex);
        map.put("phone", phone);
        map.put("address", address);
        map.put("politicsFace", getKey(list1, tvZZ));
        map.put("educationGrade", getKey(list2, tvXL));
        map.put("workingConditions", getKey(list3, tvCY));
        map.put("organization", etGroups);
        map.put("serviceClass", serviceClass);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.volunteerUpdate,
                map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode() == 1) {
                    // On success the screen closes. Otherwise the server message is shown, and the
                    // form stays editable for another try.
                    FToast.show(RegisterVolunteersActivity.this.mContext, "修改成功");
                    finish();
                } else {
                    FToast.show(RegisterVolunteersActivity.this.mContext, data.getMsg());
                }
            }
        }, true);
    }

    /**
     * Fetches every entry of one dictionary code in a single page (page 1, page size
     * Integer.MAX_VALUE). The captured type decides which list the reply fills.
     */
    private void getDict(final String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", type);
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.dictList,
                map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<DictBean>() {
            @Override
            public void onSuccess(DictBean data) {
                if (type.equals("service_class")) {
                    //服务类别
                    listtype = data.getList();
                    typeAdapter.setNewData(listtype);
                    // If the saved record arrived first, its service-class key is applied to the
                    // new list here. If this list arrives first, setdata() applies the key itself.
                    if (savedServiceClass != null) {
                        setCheckedByname(savedServiceClass);
                    }
                } else if (type.equals("politics_status")) {
                    //政治面貌
                    list1 = data.getList();
                } else if (type.equals("education_class")) {
                    //学历
                    list2 = data.getList();
                } else if (type.equals("working_conditions")) {
                    //从业状况
                    list3 = data.getList();
                }
                // Runs for every dictionary type, service_class included, so the pickers are built
                // again after each of the four replies.
                initPickCiew();
            }
        }, false);
    }

    /**
     * Marks only the item at position and clears all the others, then stores that item's key. For
     * example, position 1 of three items gives false, true, false. A position outside the list
     * clears every item but leaves serviceClass unchanged.
     */
    private void setChecked(int position) {
        for (int i = 0; i < listtype.size(); i++) {
            if (position == i) {
                listtype.get(i).setIscheck(true);
                serviceClass = listtype.get(i).getKey();
            } else {
                listtype.get(i).setIscheck(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the user's registration with an empty parameter map. The reply chooses the button
     * text and whether the form can be edited. An empty id gives an editable register button.
     * Status "0" (approved) and "3" (pending) lock the form and the button. Status "1" (rejected)
     * and "2" (other problems) unlock both. Any other status changes nothing.
     */
    private void getState() {
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.volunteerSelect,
                map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<VolunteersBean>() {
            @Override
            public void onSuccess(VolunteersBean data) {
                // Stores state and id before branching so the submit listener sees them, whichever
                // branch runs.
                state = data.getData().getAuditStatus();
                id = data.getData().getId();
                if (TextUtils.isEmpty(data.getData().getId())) {
                    //未提交过
                    tvOk.setText("注册");
                    setViewEnable(true);
                } else if (data.getData().getAuditStatus().equals("0")) {
                    //通过审查
                    tvOk.setText("审核通过");
                    tvOk.setEnabled(false);
                    setViewEnable(false);
                    setdata(data.getData());
                } else if (data.getData().getAuditStatus().equals("1")) {
                    //审核不通过
                    tvOk.setText("审核不通过");
                    setViewEnable(true);
                    tvOk.setEnabled(true);
                    setdata(data.getData());
                } else if (data.getData().getAuditStatus().equals("2")) {
                    //存在其他问题
                    tvOk.setText("存在其他问题,清修改");
                    tvOk.setEnabled(true);
                    setViewEnable(true);
                    setdata(data.getData());
                } else if (data.getData().getAuditStatus().equals("3")) {
                    //待审核
                    tvOk.setText("待审核");
                    tvOk.setEnabled(false);
                    setViewEnable(false);
                    setdata(data.getData());
                }
            }
        }, false);
    }

    /**
     * Turns on or off the text fields (through Utils.EditTextEnable), the three picker triggers
     * and the sex radios. The service-class grid and the submit button are not touched here.
     */
    private void setViewEnable(boolean b) {
        Utils.EditTextEnable(b, etName);
        Utils.EditTextEnable(b, etCardNum);
        Utils.EditTextEnable(b, etPhone);
        Utils.EditTextEnable(b, etAdress);
        Utils.EditTextEnable(b, etGroup);
        tvZzmm.setEnabled(b);
        tvXl.setEnabled(b);
        tvCyzk.setEnabled(b);

        rbW.setEnabled(b);
        rbM.setEnabled(b);
    }

    /**
     * Fills the form from the saved record. The picker text views get display values, so that
     * getKey() can turn them back into keys on the next submit.
     */
    private void setdata(VolunteersBean.VolunteerData data) {
        etName.setText(data.getName());
        etCardNum.setText(data.getCardNum());
        etAdress.setText(data.getAddress());
        etGroup.setText(data.getOrganization());
        etPhone.setText(data.getPhone());
        tvZzmm.setText(data.getFaceValue());
        tvXl.setText(data.getGradeValue());
        tvCyzk.setText(data.getConditionsValue());

        // Keeps the key for getDict() in case the service-class list is not loaded yet, and
        // applies it now in case it is.
        savedServiceClass = data.getServiceClass();
        setCheckedByname(data.getServiceClass());

        // Checks the radio for "M" or "F", the same codes setData() sends. Any other value leaves
        // both radios as they were.
        if ("M".equals(data.getSex())) {
            rbM.setChecked(true);
        } else if ("F".equals(data.getSex())) {
            rbW.setChecked(true);
        }

    }

    /**
     * Scans the whole list and returns the key of the last entry whose value equals s. It returns
     * "" when nothing matches, for example while that dictionary has not arrived yet.
     */
    private String getKey(List<DictBean.DictData> list, String s) {
        String key = "";
        for (int i = 0; i < list.size(); i++) {
            if (s.equals(list.get(i).getValue())) {
                key = list.get(i).getKey();
            }
        }
        return key;
    }

    /**
     * Works like setChecked(), but matches by key instead of position. If the key is not in the
     * list, every item is cleared and serviceClass keeps its old value.
     */
    private void setCheckedByname(String s) {
        for (int i = 0; i < listtype.size(); i++) {
            if (s.equals(listtype.get(i).getKey())) {
                listtype.get(i).setIscheck(true);
                serviceClass = listtype.get(i).getKey();
            } else {
                listtype.get(i).setIscheck(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

}
