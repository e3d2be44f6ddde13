/*
 * Runs the daily sign-in screen. On creation it loads the current sign-in state into a label and a
 * five-column grid of per-day rewards, and loads this month's sign-in history into a vertical
 * list. Tapping the sign-in area posts the key, integral and id from the last loaded state. A
 * successful save reloads both the state and the history so the label, grid and list show the new
 * result. The field sign is shared by the load callback and the click handler, and it stays null
 * until the first load that returns code 1.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.QdBean;
import io.dcloud.H51167406.bean.SignTimeBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TaskCenterActivity extends BaseActivity implements View.OnClickListener {


    TextView tvTitle;
    LinearLayout llBack;
    TextView tvDay;
    LinearLayout llMore;
    FrameLayout flSign;
    RecyclerView rvSign;
    RecyclerView rv_qd;

    /**
     * Grid adapter for the per-day reward cells. It is created over signBean, and later loads pass
     * it the response list through setNewData.
     */
    private BaseQuickAdapter<SignTimeBean.DataBean.SignDayBean, BaseViewHolder> typeAdapter;
    private List<SignTimeBean.DataBean.SignDayBean> signBean = new ArrayList<>();
    /**
     * List adapter for the history entries, each one a plain string shown in tv_data.
     */
    private BaseQuickAdapter<String, BaseViewHolder> QdAdapter;
    private List<String> qdList = new ArrayList<>();
    /**
     * The last sign state returned with code 1. It stays null until then, and IntegralSave reads
     * its key, integral and id to build the save request.
     */
    private SignTimeBean.DataBean sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        // The adapters are built before the requests start because both load callbacks call
        // setNewData on them.
        initAdapter();
        getSignData();
        getQDHistory();
        initOnclick();
    }

    private void getSignData() {
        HashMap<String, Object> params = new HashMap<>();
        // The state request is sent with an empty parameter map.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.signIndex, params);
        Callback<SignTimeBean> callback = new Callback<SignTimeBean>() {
            @Override
            public void onSuccess(SignTimeBean response) {
                //请求成功时执行
                if (response.getCode() == 1) {
                    sign = response.getData();
                    // The already-signed state gets the signed-in text in the line colour, and the
                    // other state gets the sign-in prompt in the theme colour.
                    if (sign.isSignBool()) {
                        tvDay.setText("已签到");
                        tvDay.setTextColor(getResources().getColor(R.color.line_color));

                    } else {
                        tvDay.setText("签到");
                        tvDay.setTextColor(getResources().getColor(R.color.theme_color));
                    }
                    // The field and the adapter both take the response list, so signBean stays the
                    // list the grid shows.
                    signBean = response.getData().getSignDay();
                    typeAdapter.setNewData(signBean);

                } else {
                    FToast.show(mContext, response.getMsg());
                }

            }
        };
        finalOkGo.request(okBase, callback, false);
    }

    /**
     * Sends the earn key, integral and sign id from sign. It is only reached from onClick after
     * its null check, so sign is set here.
     */
    private void IntegralSave() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("earnKey", sign.getKey());
        params.put("earnIntegral", sign.getIntegral());
        params.put("signID", sign.getId());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.integralSave, params);
        Callback<BaseBean> callback = new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                //请求成功时执行
                if (response.getCode() == 1) {
                    // The state and the history are both reloaded so the label, grid and history
                    // show the new sign-in. The two requests are separate and can finish in either
                    // order.
                    getSignData();
                    getQDHistory();
                } else {
                    FToast.show(mContext, response.getMsg());
                }

            }
        };
        finalOkGo.request(okBase, callback, false);
    }

    /**
     * Asks for the current month's sign-in days using the device clock. For example, a
     * Calendar.MONTH of 11 is sent as month 12 with the same year.
     */
    private void getQDHistory() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        HashMap<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.signHistory, params);
        Callback<QdBean> callback = new Callback<QdBean>() {
            @Override
            public void onSuccess(QdBean response) {
                //请求成功时执行
                if (response.getCode() == 1) {
                    // The response's day list replaces both qdList and the adapter's contents.
                    qdList = response.getData().getSignDay();
                    QdAdapter.setNewData(qdList);

                } else {
                    FToast.show(mContext, response.getMsg());
                }

            }
        };

        finalOkGo.request(okBase, callback, false);
    }


    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<SignTimeBean.DataBean.SignDayBean, BaseViewHolder>(R.layout.item_sign_item, signBean) {
            @Override
            protected void convert(BaseViewHolder helper, SignTimeBean.DataBean.SignDayBean item) {
                // A day with status true gets a yellow bar and the gold icon. Any other day gets
                // the powder bar and the silver icon.
                if (item.isStatus()) {
                    helper.setBackgroundColor(R.id.v_h, getResources().getColor(R.color.sign_yellow));
                    GlideUtil.intoDefault(mContext, R.mipmap.tacen_icon_gold, (ImageView) helper.getView(R.id.iv_sign));
                } else {
                    helper.setBackgroundColor(R.id.v_h, getResources().getColor(R.color.sign_powder));
                    GlideUtil.intoDefault(mContext, R.mipmap.icon_silver, (ImageView) helper.getView(R.id.iv_sign));
                }

                // Concatenating with an empty string passes the integral as text.
                helper.setText(R.id.tv_sign_num, item.getIntegral() + "");
                helper.setText(R.id.tv_date_time, item.getValue());
            }
        };

        // Nested scrolling is off so the grid does not scroll separately inside its parent layout.
        rvSign.setNestedScrollingEnabled(false);
        // Five columns, so seven day cells fill one row of five and a second row of two.
        rvSign.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvSign.setAdapter(typeAdapter);


        QdAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qd_history, qdList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.tv_data, item);
            }
        };

        rv_qd.setLayoutManager(new LinearLayoutManager(mContext));
        rv_qd.setAdapter(QdAdapter);

    }

    private void initOnclick() {
        llBack.setOnClickListener(this);
        flSign.setOnClickListener(this);
        // The header's extra button is hidden on this screen.
        llMore.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.fl_sign:
                // sign data not loaded yet
                if (sign == null) {
                    break;
                }
                // When the loaded state is already signed, only a toast appears and no save
                // request is sent.
                if (sign.isSignBool()) {
                    FToast.show(mContext, "今天已签到");
                } else {
                    IntegralSave();
                }
                break;
            default:

                break;

        }


    }

}
