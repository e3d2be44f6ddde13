/*
 * Drives a keyword search of articles with paging, pull-to-refresh, voice input and a short
 * on-device search history. Text typed or dictated into etSearch goes through getData(). That
 * method records the text with historyInsert(), reloads the newest-first keyword grid through
 * historyList(), and requests one page whose items fill listNews behind the results adapter.
 * pageNoNum is the shared page cursor: the keyboard search action, the final voice result and
 * pull-to-refresh reset it to 1, load-more raises it, and a failed later page lowers it again.
 * onCreate must bind the views and build the dialog and both adapters before anything calls
 * getData(), which uses them.
 */
package io.dcloud.H51167406.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.H51167406.kdxy.JSonHelper2;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    ImageView ivSearch;
    EditText etSearch;
    ImageView ivCancel;
    LinearLayout llCancle;
    TextView tvBack;
    ImageView ivDel;
    LinearLayout llDel;
    RecyclerView rvTag;
    LinearLayout llSearchList;
    RecyclerView rvSearch;
    SwipeRefreshLayout srlSearch;
    LinearLayout llVoice;
    RelativeLayout rlRoot;
    LinearLayout llOpen;
    /**
     * Holds dictated text segments keyed by their sn value. The linked map keeps arrival order, so
     * joining the values in key order rebuilds the spoken sentence. It is cleared before each
     * dictation session.
     */
    private //存储翻译结果
            HashMap<String, String> mIatResults = new LinkedHashMap<>();
    // 语音听写 UI
    private RecognizerDialog mIatDialog;
    /**
     * This is the recognizer that setParam() configures; onDestroy() destroys it.
     */
    private SpeechRecognizer mIat;
    private String mEngineType = "cloud";

    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Backing list of the results adapter. It is cleared on a new search and on any page-1
     * success, and later pages are appended to it.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * The page number sent with every request, starting at 1. The page size is fixed at 10 in
     * getData().
     */
    private int pageNoNum = 1;
    /**
     * Search history, newest first, as returned by historyList(). It is replaced rather than
     * reused whenever the history changes, so the keyword adapter must be given the new list with
     * setNewData().
     */
    private List<String> listKeyWord = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapterKey;
    AlertDialog.Builder builder;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.line_color));
        etSearch.requestFocus();
        // The IME search key starts a fresh query: the page goes back to 1 and old results are
        // cleared before getData() runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNoNum = 1;
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    hideKeyboard(etSearch);
                    if(listKeyWord.size()>0&&listKeyWord!=null){
                        llDel.setVisibility(View.VISIBLE);
                    }else{
                        llDel.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search.
                return false;
            }
        });
        // initDialog() and initAdapter() must run before the intent search below, because
        // getData() uses adapterKey and adapter.
        initDialog();
        initAdapter();
        //获取到语音识别对象
        OncreateSpeechRecognizer();
        //清空
        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        //语音识别
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dictation opens only once microphone permission is granted; a denial does
                // nothing.
                AndPermission.with(mContext)
                        .permission(Permission.Group.MICROPHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Resets the text prefix and the stored segments, so printResult()
                                // builds text only from this session's results.
                                content = "";
                                mIatResults.clear();
                                setParam();
                                mIatDialog.setListener(mRecognizerDialogListener);
                                mIatDialog.show();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        })
                        .start();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(etSearch);
                finish();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog built in initDialog() does the actual deletion.
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // A non-empty searchname extra fills the box and searches at once; otherwise the screen
        // waits for input.
        String searchname = getIntent().getStringExtra("searchname");
        etSearch.setText(searchname);
        if(!TextUtils.isEmpty(searchname)){
            getData();
        }
    }
    private void initDialog() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除全部历史纪录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the in-memory list, the stored history and the search box. The delete row
                // is then hidden, because the list is now empty.
                listKeyWord.clear();
                SpUtil.put("historyList","");
                adapterKey.setNewData(listKeyWord);
                etSearch.setText("");
                FToast.show(mContext, "删除成功");
                if(listKeyWord.size()>0&&listKeyWord!=null){
                    llDel.setVisibility(View.VISIBLE);
                }else{
                    llDel.setVisibility(View.GONE);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        dialog = builder.create();
    }

    /**
     * Text placed before the dictated segments in printResult(). It is set back to empty when
     * dictation starts.
     */
    String content = "";
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A nonzero code marks a failed initialisation. showTip() only writes it to the log,
            // so the user sees nothing.
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    private void OncreateSpeechRecognizer() {
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        mIatDialog = new RecognizerDialog(mContext, mInitListener);
        mIatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Runs for every partial result, so the search box updates while the user is still
            // speaking.
            printResult(results);
            // The search runs once, when the final result arrives, and starts a new query at page 1.
            if (isLast) {
                pageNoNum = 1;
                listNews.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }

        // Recognition errors are ignored here; no message or retry follows.
        @Override
        public void onError(SpeechError error) {

        }
    };
    /**
     * Rebuilds the search text from every segment received so far.
     */
    private void printResult(RecognizerResult results) {
        String text = JSonHelper2.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Storing by sn means a later result with the same sn replaces its earlier text instead of
        // being added again. For example, sn 1 "how" and sn 2 " are you" rebuild to "how are you".
        // If the JSON parse fails, sn stays null and the segment is stored under a null key, which
        // the linked map accepts.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        resultBuffer.append(content);
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        etSearch.setText(resultBuffer.toString());
        // The cursor moves to the end, so further typing continues after the dictated text.
        etSearch.setSelection(etSearch.length());
    }
    private void showTip(final String str) {
        FLog.d("voicetoText==" + str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIat != null) {
            mIat.destroy();
        }
    }


    /**
     * The first call wipes any earlier parameters, so every session starts from this same set. The
     * recording is also saved as a WAV file under external storage.
     */
    public void setParam(){

        // 清空参数
        mIat.setParameter("params",null);

        // 设置听写引擎
        mIat.setParameter("engine_type",mEngineType);

        // 设置返回结果格式
        mIat.setParameter("result_type","json");

        // 设置语言
        mIat.setParameter("language","zh_cn");

        // 设置语言区域
        mIat.setParameter("accent","mandarin");

        // 设置语音前端点
        mIat.setParameter("vad_bos","4000");
        // 设置语音后端点
        mIat.setParameter("vad_eos","2000");
        // 设置标点符号
        mIat.setParameter("asr_ptt","0");
        // 设置音频格式和保存路径
        mIat.setParameter("audio_format","wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setAdapter(adapter);
        srlSearch.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Refresh resets to page 1 without clearing the list. onSuccess clears it when the page-1
        // response arrives, so the old results stay visible until then.
        srlSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        // Load-more advances the page before requesting. onSuccess and onFailed step it back if
        // that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });

        listKeyWord= historyList();
        // Tapping a keyword only fills the box, puts the cursor at the end and opens the keyboard;
        // the user still has to press search.
        adapterKey=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_keyword,listKeyWord ) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.tv_key,item);
                baseViewHolder.setOnClickListener(R.id.tv_key, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSearch.setText(item);
                        etSearch.setSelection(item.length());
                        showKeyboard(etSearch);
                    }
                });
            }
        };
        // History is shown in a three-column grid.
        rvTag.setLayoutManager(new GridLayoutManager(mContext,3));
        rvTag.setAdapter(adapterKey);
        if(listKeyWord.size()>0&&listKeyWord!=null){
            llDel.setVisibility(View.VISIBLE);
        }else{
            llDel.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored JSON set of keywords, which historyInsert() keeps oldest first, and returns
     * it reversed to newest first. When parsing yields null, the returned list is empty.
     */
    public List<String> historyList() {
        String history = SpUtil.getString(SpUtil.historyList);
        Gson gson = new Gson();
        LinkedHashSet<String> data = gson.fromJson(history, new TypeToken<LinkedHashSet<String>>() {
        }.getType());
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (data != null) {
            result.addAll(data);
        }
        List<String> listAll = new ArrayList<>();
        listAll.addAll(result);
        Collections.reverse(listAll);
        return listAll;
    }

    //搜索
    private void getData() {
        // Empty text shows a prompt and sends no request, so the history and the page cursor stay
        // untouched.
        String searchText = etSearch.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            FToast.show(mContext, "请输入搜索内容");
            return;
        }
        // History is updated before the request, so a query is remembered even when the request
        // then fails.
        historyInsert(searchText);
        // Clearing first empties the list the keyword adapter still holds. The fresh list from
        // historyList() then replaces it.
        listKeyWord.clear();
        listKeyWord= historyList();
        adapterKey.setNewData(listKeyWord);
        HashMap<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("text", searchText);
        paramsMaps.put("pageNoNum", pageNoNum);
        paramsMaps.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST_TEXT, paramsMaps);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newsData) {
                // A page-1 response replaces any earlier results, which covers pull-to-refresh,
                // where the list was not cleared.
                if(pageNoNum==1){
                    listNews.clear();
                }
                if (newsData.getCode() == 1) {
                    listNews.addAll(newsData.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the loaded count reaches the server total. With a total of
                    // 23, the pages give 10, 20, then 23 items, and only the third call ends
                    // load-more.
                    if(listNews.size() == newsData.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                } else {

                    FToast.show(mContext, newsData.getMsg());
                    adapter.notifyDataSetChanged();
                    // A failed later page is taken back, so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // The refresh spinner stops on every server reply, whether the code is 1 or not.
                srlSearch.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlSearch.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Keeps the history as a set of unique keywords in insertion order; starting from at most six
     * stored keywords, the set never grows past six. A keyword already present leaves the set
     * unchanged and keeps its old position. For example, with a to f stored, adding g makes seven.
     * The reversed list runs g to a, and its last item, a, is the oldest; removing it leaves b to
     * g.
     */
    public void historyInsert(String text) {
        String history = SpUtil.getString(SpUtil.historyList);
        Gson gson = new Gson();
        LinkedHashSet<String> data = gson.fromJson(history, new TypeToken<LinkedHashSet<String>>() {
        }.getType());
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (data != null) {
            result.addAll(data);
        }
        if(result.size()<=6) {
            result.add(text);
        }
        if(result.size()==7){
            List<String> listAll = new ArrayList<>();
            listAll.addAll(result);
            Collections.reverse(listAll);
            result.remove(listAll.get(listAll.size()-1));
        }
        //把集合转换为json字符串
        String json = gson.toJson(result);
        SpUtil.put("historyList", json);
    }
}
