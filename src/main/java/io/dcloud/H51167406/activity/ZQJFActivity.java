/*
 * Shows the list of ways to earn points together with the user's current point total. onCreate
 * builds the list and the back button, and onResume sends the request that fills the list each
 * time the screen comes to the front. The "go" button on each row opens a different screen, chosen
 * by the row's key.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.GetJiFenData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZQJFActivity extends BaseActivity {

    @BindView(R.id.rv_jf)
    RecyclerView rv_jf;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    /**
     * The adapter is built on this same list, which getSignData refills in place.
     */
    ArrayList<GetJiFenData.GetJFBean> list = new ArrayList<>();
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    BaseQuickAdapter<GetJiFenData.GetJFBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zqjfactivity);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);

        initAdapter();

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<GetJiFenData.GetJFBean, BaseViewHolder>(R.layout.item_zqjf, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final GetJiFenData.GetJFBean item) {
                // The label view shows the item's value and the second view shows its display
                // value; the key is kept only to route the button.
                helper.setText(R.id.tv_key, item.getValue());
                helper.setText(R.id.tv_value,item.getShowValue());
                helper.setOnClickListener(R.id.tv_go, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A key that matches none of these cases makes the button do nothing.
                        switch (item.getKey()) {
                            case "sign_in":
                                startActivitys(mContext, TaskCenterActivity.class, null);
                                break;
                            case "in_dynamic":
                                startActivitys(mContext, PushCircleActivity.class, null);
                                break;
                            case "browse_the_article":
                            case "comment_article":
                                //浏览文章、评论文章：前往要闻列表页
                                Bundle bundle = new Bundle();
                                bundle.putString("name", "最新要闻");
                                // The news list screen gets a fixed title and a fixed node id as
                                // extras.
                                bundle.putString("infoId", "211");
                                startActivitys(mContext, VillageNewsActivity.class, bundle);
                                break;
                        }
                    }
                });
            }
        };
        rv_jf.setLayoutManager(new LinearLayoutManager(mContext));
        rv_jf.setAdapter(adapter);
    }

    /**
     * The list is refilled when a reply with code 1 arrives, so a code other than 1 keeps the
     * tasks shown and two replies to quick resumes do not add up.
     */
    private void getSignData() {
        Map<String, Object> params = new HashMap<>();

        // The post request sends no parameters.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.earnIndex, params);
        finalOkGo.request(okBase, new Callback<GetJiFenData>() {
            @Override
            public void onSuccess(GetJiFenData data) {
                if (data.getCode() == 1) {
                    List<GetJiFenData.GetJFBean> taskList = data.getData().getList();
                    list.clear();
                    list.addAll(taskList);
                    adapter.setNewData(list);
                    // The point total is updated only together with the list, on a reply with code
                    // 1.
                    tv_jifen.setText(data.getData().getIntegral());
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so the list and total are reloaded after the user
        // comes back from a task.
        getSignData();
    }
}
