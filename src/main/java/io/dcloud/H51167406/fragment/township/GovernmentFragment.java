/*
 * Shows a two-level picker: an upper list of columns under a fixed parent id, and a lower list of
 * the children of whichever upper row is selected. lazyLoadData fetches the upper list, and on
 * success setcheck selects the first row and requests its children. Tapping an upper row moves the
 * selection the same way. Tapping a lower row opens the news screen with that row's name and id.
 * Both lists come from the same getColumn request, told apart by its type argument.
 */
package io.dcloud.H51167406.fragment.township;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.VillageNewsActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GovernmentFragment extends BaseFragment {

    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.rv_country_cun)
    RecyclerView rvCountryCun;

    /**
     * countryAdapter draws the upper list with a selection marker, and cunAdapter draws the
     * children of the selected row.
     */
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter, cunAdapter;
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_township_government, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                // The checked flag sets both the marker and the title colour, so the row that
                // setcheck marked is the one highlighted.
                helper.setVisible(R.id.view_check, item.isCheck() ? View.VISIBLE : View.INVISIBLE);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can return -1 while the list is changing. In that
                        // case setcheck matches no row, unchecks every row and fetches nothing.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        rvCountry.setAdapter(countryAdapter);

        cunAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, listCun) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
            }
        };
        rvCountryCun.setLayoutManager(new LinearLayoutManager(mContext));
        rvCountryCun.setAdapter(cunAdapter);
    }

    @Override
    protected void lazyLoadData() {
        getColumn("568", "country");
    }

    /**
     * Marks only the row at position as checked and requests that row's children. For three rows
     * and position 0, row 0 is checked and its children are fetched, while rows 1 and 2 are
     * cleared. An empty list or a position outside the list leaves nothing checked and sends no
     * request.
     */
    private void setcheck(int position) {
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getColumn(listCountry.get(position).getId(), "cun");
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }

    private void getColumn(String id, String type) {
        // The lower list is emptied before every request, including the upper-list load, so old
        // children are not shown under a new selection.
        listCun.clear();
        cunAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    if ("country".equals(type)) {
                        listCountry = bean.getList();
                        // Runs on the new list before the adapter receives it, so row 0 is already
                        // flagged when drawn and its children are already being requested.
                        setcheck(0);
                        countryAdapter.setNewData(listCountry);
                    } else {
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
