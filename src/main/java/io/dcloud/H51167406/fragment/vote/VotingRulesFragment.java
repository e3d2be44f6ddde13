/*
 * Shows the rules text of one vote as HTML in a WebView. onCreateView binds the views and calls
 * getData, which fetches the description for the vote id stored under "tag". On code 1 it loads
 * that description after getNewContent has set every img to full width. When the page finishes,
 * MyWebViewClient enables JavaScript and runs two scripts: one gives each image an onclick that
 * calls window.imagelistner.openImage with its src, and one caps image width at 100% with
 * automatic height. onDestroy blanks, detaches and destroys the WebView.
 */
package io.dcloud.H51167406.fragment.vote;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.VoteRulesBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.Html5WebView;
import io.dcloud.sxys.view.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VotingRulesFragment extends BaseFragment {


    @BindView(R.id.rv_net_toutiao)
    RecyclerView rvNetToutiao;
    @BindView(R.id.srl_net_toutiao)
    SwipeRefreshLayout srlNetToutiao;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Displays the rules HTML; getData, the client callbacks and both script helpers all act on
     * this one WebView.
     */
    @BindView(R.id.web)
    WebView web;

    /**
     * Backing list for both adapters that initAdapter builds.
     */
    private List<BaseBean> list = new ArrayList<>();
    private int pageNumber = 1;


    BaseQuickAdapter<BaseBean, BaseViewHolder> adapter_content;
    BaseQuickAdapter<BaseBean, BaseViewHolder> adapter_item;

    public static VotingRulesFragment newInstance(String content) {
        VotingRulesFragment fra = new VotingRulesFragment();
        Bundle b = new Bundle();
        b.putString("tag", content);
        fra.setArguments(b);
        return fra;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vote_rules, container, false);
        ButterKnife.bind(this, view);
        // Only getData runs here, and the WebView is filled from its callback.
        getData();
        return view;
    }

    /**
     * Each bind of an outer row creates a new inner adapter over the same list and stores it in
     * adapter_item, replacing the previous one. The inner convert sets nothing on its rows.
     */
    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_vote_rules, list) {
            @Override
            protected void convert(BaseViewHolder helper, BaseBean item) {
                RecyclerView rvDate = helper.getView(R.id.rv_date);
                adapter_item = new BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_vote_item, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, BaseBean item) {

                    }
                };
                rvDate.setLayoutManager(new LinearLayoutManager(mContext));
                rvDate.setAdapter(adapter_item);

            }
        };
        rvNetToutiao.setLayoutManager(new LinearLayoutManager(mContext));
        rvNetToutiao.setAdapter(adapter_content);
        srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNetToutiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sets page 1 and reloads the description.
                pageNumber = 1;
                getData();
            }
        });
    }


    private void getData() {
        HashMap<String, Object> pamer = new HashMap<>();
        // Only the vote id is sent here, with no sort parameter.
        pamer.put("voteId", getArguments().getString("tag"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cmsUserVoteDes, pamer);
        finalOkGo.request(okBase, new Callback<VoteRulesBean>() {
            @Override
            public void onSuccess(VoteRulesBean response) {
                // For any other code nothing is loaded, and onFailed only defers to the base
                // handling, so the WebView keeps its earlier content.
                if (response.getCode() == 1) {
                    // The client is installed before the load starts, so its onPageStarted and
                    // onPageFinished fire for this content.
                    web.setWebViewClient(new MyWebViewClient());
                    // An empty base URL with text/html and utf-8 loads the rewritten description
                    // as a UTF-8 HTML document, and the trailing null means no history URL is
                    // given.
                    web.loadDataWithBaseURL("",
                            getNewContent(response.getData().getDescription()),
                            "text/html",
                            "utf-8",
                            null);
                    // The chrome client is set after the load is started and only passes progress
                    // on to its base class.
                    web.setWebChromeClient(new Html5WebChromeClient());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }

    /**
     * Adds nothing to its base class, because onProgressChanged only calls super.
     */
    static class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    /**
     * Makes every img tag full width with automatic height.
     *
     * @param htmlStr html content
     * @return the rewritten html, or the input if it could not be parsed
     */
    public static String getNewContent(String htmlStr) {
        // For example, <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">.
        // Jsoup wraps a fragment in html, head and body tags, so doc.toString() returns a full
        // document, not the bare input.
        try {
            Document doc = Jsoup.parse(htmlStr);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmlStr;
        }
    }


    /**
     * Non-static inner class, because onPageFinished calls the fragment's own script helpers,
     * which use its web field.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on here and in onPageStarted, and the javascript: URLs posted
            // below run only with it enabled.
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
            // imgReset is posted after the click script, and both run against the page that has
            // just finished loading.
            imgReset();
            // Measuring with zero sizes in UNSPECIFIED mode lets the WebView take its
            // unconstrained content size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }



    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        // 通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }


    private void imgReset() {
        // Sets each image's inline style to a maximum width of 100% and automatic height, on top
        // of the width and height attributes that getNewContent wrote.
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");

    }

    @Override
    public void onDestroy() {
        // Order matters: the content is blanked, the history cleared and the view removed from its
        // parent before destroy is called. The parent cast has no null check, so the WebView has
        // to still be attached when this runs.
        if (web != null) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();

            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
        }
        super.onDestroy();
    }

    /**
     * Empty, because loading starts from onCreateView.
     */
    @Override
    protected void lazyLoadData() {

    }


}
