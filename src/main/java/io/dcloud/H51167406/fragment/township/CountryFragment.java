/*
 * Shows a two-part picker. A vertical list holds the children of column "251", and a three-column
 * grid holds the children of the selected entry under a header describing it. lazyLoadData fetches
 * the top-level list. On success, setcheck(0) selects the first entry, which fetches its children
 * into the grid and fills the header. Tapping a list row calls setcheck with that row's position.
 * index holds the current selection, shared by setcheck and the header's image click, and
 * getColumn empties the grid before each request.
 */
package io.dcloud.H51167406.fragment.township;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CountryDetailActivity;
import io.dcloud.H51167406.activity.CunNewsActivity;
import io.dcloud.H51167406.base.BaseFragment;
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

public class CountryFragment extends BaseFragment {
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.rv_country_cun)
    RecyclerView rvCountryCun;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> cunAdapter;
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();
    private ImageView iv_country;
    private TextView tv_name, tv_content;
    /**
     * The position of the selected top-level entry. The header click checks it against
     * listCountry's size before use.
     */
    private int index = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_country, container, false);
        ButterKnife.bind(this, rootView);
        initAdapter();
        return rootView;
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(final BaseViewHolder helper, ColumnBean.ColumnData data) {
                helper.setText(R.id.tv_title, data.getName());
                // The selected row shows the indicator, a white background and black text. Every
                // other row hides the indicator and uses the cun_bg background.
                helper.setVisible(R.id.view_check, data.isCheck() ? View.VISIBLE : View.INVISIBLE);
                helper.setBackgroundRes(R.id.rl_open, data.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, data.isCheck() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position when the row is clicked, not when it was bound, so
                        // the selection follows the row's current place in the adapter.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        rvCountry.setAdapter(countryAdapter);

        cunAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country_cun, listCun) {

            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData data) {
                helper.setText(R.id.tv_title, data.getName());
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                GlideUtil.intoDefault(mContext, data.getUrl(), iv_icon);

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", data.getName());
                        bundle.putString("infoId", data.getId());
                        bundle.putString("metaDescription", data.getMetaDescription());
                        startActivitys(mContext, CunNewsActivity.class, bundle);
                    }
                });
            }
        };

        // Three cells per row for the child entries.
        rvCountryCun.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCountryCun.setAdapter(cunAdapter);

        View headView = getLayoutInflater().inflate(R.layout.layout_country_head, null);
        iv_country = headView.findViewById(R.id.iv_country);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_content = headView.findViewById(R.id.tv_content);

        // The header belongs to the grid's adapter, so it scrolls along with the child entries.
        cunAdapter.addHeaderView(headView);
        iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a click before the top-level list has loaded, or after it came back
                // empty.
                if (index >= listCountry.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("infoId", listCountry.get(index).getId());
                bundle.putString("name", listCountry.get(index).getName());
                bundle.putString("imgurl", listCountry.get(index).getUrl());
                bundle.putString("content", listCountry.get(index).getMetaDescription());
                // Passes the entry's current subscription status so the detail screen can start
                // from it.
                bundle.putString("sub_status", listCountry.get(index).getSubscriptionidStatus());
                startActivitys(mContext, CountryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getColumn("251", "country");
    }

    /**
     * Exactly one entry ends up checked, and only that match triggers a fetch. For example,
     * position 2 of 5 sets entries 0, 1, 3 and 4 to false and entry 2 to true, then requests the
     * children of entry 2's id and fills the header from it. A position outside the list unchecks
     * every entry and fetches nothing.
     */
    private void setcheck(int position) {
        index = position;
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getColumn(listCountry.get(position).getId(), "cun");
                GlideUtil.intoDefault(mContext, listCountry.get(position).getUrl(), iv_country);
                tv_name.setText(listCountry.get(position).getName());
                tv_content.setText(listCountry.get(position).getMetaDescription());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        // Redraws every row so both the old and new highlight show the change.
        countryAdapter.notifyDataSetChanged();
    }

    private void getColumn(final String parentColumnId, final String type) {
        // Empties the grid before the request, so the previous entry's children are not shown
        // while the new ones load. This also runs for the top-level request.
        listCun.clear();
        cunAdapter.notifyDataSetChanged();
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentColumnId", parentColumnId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    if ("country".equals(type)) {
                        // listCountry is replaced before setcheck(0), so the selection loop runs
                        // over the new entries. setNewData comes after, so the adapter gets them
                        // with their check flags already set. An empty response makes setcheck(0)
                        // do nothing, and the grid stays empty.
                        listCountry = bean.getList();
                        setcheck(0);
                        countryAdapter.setNewData(listCountry);
                    } else {
                        // Replaces the grid's list reference and hands the same instance to the
                        // adapter.
                        listCun = bean.getList();
                        cunAdapter.setNewData(listCun);
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);
    }
}
