/*
 * Lets the user browse towns and their villages: a list of towns, and a three-column grid of
 * villages under a header describing the selected town. onCreate builds both adapters and requests
 * the towns whose parent id is "251". When they arrive, setcheck(0) selects the first town.
 * Selecting a town marks it in the list, fills the header and requests its villages through
 * getColumn, which clears the grid first. The shared index field records the selected town and is
 * read by the header click and by the village callback.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 乡镇界面
 */
public class VillagesAndTownsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.rv_country_cun)
    RecyclerView rvCountryCun;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> cunAdapter;

    private ImageView iv_country;
    private TextView tv_name;
    private TextView tv_content;

    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();

    /**
     * Position of the selected town in listCountry; it starts at 0 and only setcheck changes it.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_villages_and_towns);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        tvTitle.setText("乡镇");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
        getColumn("251", "country");
    }

    private void initAdapter() {
        // Town rows follow the item's check flag: the selected row gets a visible marker, a white
        // background and a black title.
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(final BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.view_check, item.isCheck() ? View.VISIBLE : View.INVISIBLE);
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.black_font));

                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is clicked rather than captured at
                        // bind time, so it matches the current list.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };

        rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        rvCountry.setAdapter(countryAdapter);


        cunAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country_cun, listCun) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                // Image loading is skipped when the url is null or empty.
                if (!TextUtils.isEmpty(item.getUrl())){
                    GlideUtil.intoDefault(mContext, item.getUrl(), ivIcon);
                }

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        bundle.putString("metaDescription", item.getMetaDescription());
                        // CunNewsActivity receives the village's description as well as its name
                        // and id.
                        startActivitys(mContext, CunNewsActivity.class, bundle);
                    }
                });

            }
        };
        // Villages are laid out three per row; the town header is added to this adapter, so it
        // sits above the grid.
        rvCountryCun.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCountryCun.setAdapter(cunAdapter);

        View headerView = getLayoutInflater().inflate(R.layout.layout_country_head, null);
        iv_country = headerView.findViewById(R.id.iv_country);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_content = headerView.findViewById(R.id.tv_content);
        cunAdapter.addHeaderView(headerView);
        iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where the towns have not loaded yet or came back empty, when
                // index 0 is out of range.
                if (index >= listCountry.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("infoId", listCountry.get(index).getId());
                bundle.putString("name", listCountry.get(index).getName());
                bundle.putString("imgurl", listCountry.get(index).getUrl());
                bundle.putString("content", listCountry.get(index).getMetaDescription());
                bundle.putString("sub_status", listCountry.get(index).getSubscriptionidStatus());
                startActivitys(mContext, CountryDetailActivity.class, bundle);
            }
        });

    }

    /**
     * Marks only the town at index as checked, and for that town starts the village request and
     * fills the header image, name and description; all other towns are unchecked. On an empty
     * list, only index changes.
     */
    private void setcheck(int index) {
        this.index = index;
        for (int i = 0; i < listCountry.size(); i++) {
            if (index == i) {
                listCountry.get(i).setCheck(true);

                getColumn(listCountry.get(index).getId(), "cun");
                GlideUtil.intoDefault(mContext, listCountry.get(index).getUrl(), iv_country);
                tv_name.setText(listCountry.get(index).getName());
                tv_content.setText(listCountry.get(index).getMetaDescription());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * type "country" loads the town list, and any other value loads the villages of town id.
     * Clearing the grid before the request removes the previous town's villages while the new ones
     * load.
     */
    private void getColumn(final String id, final String type) {
        listCun.clear();
        cunAdapter.notifyDataSetChanged();

        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", id);
        OkBase okbase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okbase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean columnBean) {
                if (columnBean.getCode() == 1) {
                    if ("country".equals(type)) {
                        // listCountry is replaced before setcheck(0) because setcheck reads it;
                        // setNewData then hands the new list to the adapter.
                        listCountry = columnBean.getList();
                        setcheck(0);
                        countryAdapter.setNewData(listCountry);
                    } else if (TextUtils.equals(id, listCountry.get(index).getId())) {
                        // The response list becomes listCun, which the next getColumn call clears.
                        listCun = columnBean.getList();
                        cunAdapter.setNewData(listCun);
                    }

                } else {
                    FToast.show(mContext, columnBean.getMsg());
                }

            }
        }, false);
    }
}
