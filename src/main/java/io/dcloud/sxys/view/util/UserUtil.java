/*
 * Static helpers shared by the app's screens: they save the logged-in user's profile to SpUtil
 * preferences, open the right screen for a news, follow or town item, compress an image, check
 * real-name status over the network, build the news list adapter and launch other apps. The
 * routing methods all end in startActivitys or startPushActivitys, and the latter adds the
 * new-task flag for contexts that are not an Activity. Photo-set items first go through
 * getDetailData, which sends a second request and then opens the image viewer. isRove and YRove
 * share the static flag field and the stored "approve" value, which saveUserInfo writes at login.
 */
package io.dcloud.sxys.view.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.MyPhotoListActivity;
import io.dcloud.H51167406.activity.RealNameConfirmActivity;
import io.dcloud.H51167406.activity.ShortVideoPlayActivity;
import io.dcloud.H51167406.activity.VideoListActivity;
import io.dcloud.H51167406.activity.VoteActivity;
import io.dcloud.H51167406.activity.WebViewActivity;
import io.dcloud.H51167406.activity.ZtDetailActivity;
import io.dcloud.H51167406.bean.AutonymSelectBean;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.FollowBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.bean.TownData;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.ShowAllTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class UserUtil {
    private static File compressionImg;
    /**
     * Replaced on each startAppS call, so only the builder of the latest dialog is kept.
     */
    static AlertDialog.Builder builder;
    /**
     * Last known real-name result. isRove sets it from the stored "approve" value, and both
     * network callbacks overwrite it; YRove returns it without setting it first.
     */
    static boolean flag;

    /**
     * Copies the login response into preferences under fixed keys that other code reads back, such
     * as "approve", which isRove reads, and "is_login", which is always set to true here.
     */
    public static void saveUserInfo(UserBean.DataBean dataBean){
        SpUtil.put("username", dataBean.getPhone());
        SpUtil.put("userToken", dataBean.getUserToken());
        SpUtil.put("ADDRESS", dataBean.getComeFrom());
        SpUtil.put("headImg", dataBean.getIcon());
        // The numeric user id is stored as text by appending an empty string.
        SpUtil.put("user_id", dataBean.getUserId() + "");
        SpUtil.put("real_name", dataBean.getRealName());
        SpUtil.put("intro", dataBean.getBio());
        SpUtil.put("is_login", true);
        SpUtil.put("gender", dataBean.getGender());
        SpUtil.put("approve", dataBean.getApprove());
        SpUtil.put("volunteerStatus", dataBean.isVolunteerStatus());

    }

    /**
     * Chooses the target screen from p0, the item's content type. Values 1 and 2 both open
     * WebViewActivity by id, 3 opens Html5Activity with the web URL, 4 fetches the photo set, 5 to
     * 8 open vote, video list, topic and short-video screens, and any other value opens nothing.
     */
    public static void startNew(Context mContext, NewBean newBean) {
        if (newBean.getP0() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("url", newBean.getWebUrl());
            bundle.putString("title", newBean.getTitle());
            bundle.putString("imgUrl", newBean.getSmallImage());
            bundle.putString("id", newBean.getId() + "");
            bundle.putString("type", "1");
            startActivitys(mContext, Html5Activity.class, bundle);
        } else if (newBean.getP0() == 4) {
            // A photo-set item whose list entry has no images opens nothing; otherwise
            // getDetailData fetches the full image list and starts the viewer with a normal start
            // (isLocal true).
            if (newBean.getImages() != null && newBean.getImages().size() > 0) {
                getDetailData(newBean.getId(), true, mContext);
            }
        } else if (newBean.getP0() == 5) {
            Bundle bundle = new Bundle();
            // The vote screen gets the whole item serialized under "newBean" rather than single
            // fields.
            bundle.putSerializable("newBean", newBean);
            startActivitys(mContext, VoteActivity.class, bundle);
        } else if (newBean.getP0() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            // The video list and topic screens are keyed by the item's tags, not its id, sent as
            // text under "infoId".
            bundle.putString("infoId", newBean.getTags() + "");
            bundle.putString("img", newBean.getSmallImage());
            startActivitys(mContext, VideoListActivity.class, bundle);
        } else if (newBean.getP0() == 7) {//专题
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", newBean.getTags() + "");
            bundle.putString("img", newBean.getSmallImage());
            startActivitys(mContext, ZtDetailActivity.class, bundle);
        }else if (newBean.getP0() == 8) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startActivitys(mContext, ShortVideoPlayActivity.class, bundle);
        }
    }

    /**
     * Follow-list version of startNew keyed on infoType. Only type 3 opens Html5Activity; types 1,
     * 2 and every other value fall through to WebViewActivity with the info id.
     */
    public static void startFollowNew(Context mContext, FollowBean followBean) {
        if (followBean.getInfoType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", followBean.getInfoId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (followBean.getInfoType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", followBean.getInfoId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (followBean.getInfoType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("url", followBean.getInfoWebUrl());
            bundle.putString("title", followBean.getInfoTitle());
            bundle.putString("imgUrl", followBean.getInfoSmallImage());
            bundle.putString("id", followBean.getInfoId() + "");
            bundle.putString("type", "1");
            startActivitys(mContext, Html5Activity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", followBean.getInfoId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        }
    }

    /**
     * Same three-way routing as startFollowNew, using a town item's p0: 3 opens Html5Activity with
     * its web URL, and all other values open WebViewActivity by id.
     */
    public static void startTownwNew(Context mContext, TownData.TownBean huodongBean) {
        if (huodongBean.getP0() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", huodongBean.getId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (huodongBean.getP0() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", huodongBean.getId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (huodongBean.getP0() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("url", huodongBean.getWebUrl());
            bundle.putString("title", huodongBean.getTitle());
            bundle.putString("imgUrl", huodongBean.getSmallImage());
            bundle.putString("id", huodongBean.getId() + "");
            bundle.putString("type", "1");
            startActivitys(mContext, Html5Activity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", huodongBean.getId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        }
    }


    /**
     * compressionImg is static. It starts as the input file and is replaced by the compressed
     * file, so on error it still points at the original file.
     */
    public static File compressionImg(Context mContext, File file) {
        compressionImg = file;
        try {
            // get() compresses on the calling thread and returns one file per loaded source; with
            // the single input here, index 0 is that result.
            compressionImg = Luban.with(mContext)
                .load(file)//传入要压缩的图片
                .ignoreBy(100) //小于100K的不压缩
                .setTargetDir(mContext.getCacheDir().getPath())//存储路径
                .filter(new CompressionPredicate() {//过滤文件类型，不是gif进行压缩
                    @Override
                    public boolean apply(String path) {
                // The filter refuses empty paths and .gif files in any letter case; for example,
                // "A.GIF" lowercases to "a.gif" and is skipped.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .get().get(0);//同步压缩，压缩完才返回
            FLog.d("压缩成功===");
        } catch (IOException e) {
            FLog.d("压缩失败哦===" + e.toString());
        }

        // Logs the byte sizes before and after; when compression failed, both lines show the same
        // file.
        FLog.d("压缩前===" + file.length() + "===path==" + file.getPath());
        FLog.d("压缩后===" + compressionImg.length() + "===path==" + compressionImg.getPath());
        return compressionImg;
    }

    /**
     * flag is static and shared with YRove. The answer comes later, so the value returned is the
     * status known now ("approve" as saved at login or by the last check); the callback refreshes
     * it and sends a user who is not approved to the confirm screen.
     */
    public static boolean isRove(final Context mContext, FinalOkGo okGo) {
        // Preset from the stored status: for example, approve "0" gives true, and "3" or a missing
        // value gives false.
        flag = "0".equals(SpUtil.getString("approve"));
        okGo.request(OkBaseUtil.getOkBase("get", Constant.URL.Api.autonymSelect, new HashMap<String, Object>()), new Callback<AutonymSelectBean>() {
            @Override
            public void onSuccess(AutonymSelectBean dataBean) {
                if (dataBean.getCode() == 1) {
                    // The new status is saved before the switch, which reads it back; the next
                    // isRove call then starts from this value.
                    SpUtil.put("approve", dataBean.getData().getCardStatus());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean.getData());
                    switch (SpUtil.getString("approve")) {
                        // Not verified: the confirm screen opens with no data.
                        case "3":
                            flag = false;
                            FToast.show(mContext, "未认证");
                            startActivitys(mContext, RealNameConfirmActivity.class, null);
                            break;
                        // Pending and rejected statuses open the confirm screen with the returned
                        // data under "bean".
                        case "1":
                            flag = false;
                            FToast.show(mContext, "待认证");
                            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
                            break;
                        case "2":
                            flag = false;
                            FToast.show(mContext, "认证未通过");
                            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
                            break;
                        case "0":
                            flag = true;
                            break;
                        // An unknown status opens the screen with no data and leaves flag
                        // unchanged.
                        default:
                            startActivitys(mContext, RealNameConfirmActivity.class, null);
                            break;
                    }
                } else {
                    // A response code other than 1 only shows the server message; the stored
                    // status and flag stay as they were.
                    FToast.show(mContext, dataBean.getMsg());
                }
            }
        }, false);
        return flag;
    }

    /**
     * Same status request and handling as isRove, except that flag is not preset and the approved
     * case "0" also opens the confirm screen, with the data. The return value is whatever flag
     * held before this call's response arrives.
     */
    public static boolean YRove(final Context mContext, FinalOkGo okGo) {
        okGo.request(OkBaseUtil.getOkBase("get", Constant.URL.Api.autonymSelect, new HashMap<String, Object>()), new Callback<AutonymSelectBean>() {
            @Override
            public void onSuccess(AutonymSelectBean dataBean) {
                if (dataBean.getCode() == 1) {
                    SpUtil.put("approve", dataBean.getData().getCardStatus());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean.getData());
                    switch (SpUtil.getString("approve")) {
                        case "3":
                            flag = false;
                            FToast.show(mContext, "未认证");
                            startActivitys(mContext, RealNameConfirmActivity.class, null);
                            break;
                        case "1":
                            flag = false;
                            FToast.show(mContext, "待认证");
                            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
                            break;
                        case "2":
                            flag = false;
                            FToast.show(mContext, "认证未通过");
                            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
                            break;
                        case "0":
                            flag = true;
                            FToast.show(mContext, "已通过认证");
                            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
                            break;
                        default:
                            startActivitys(mContext, RealNameConfirmActivity.class, null);
                            break;
                    }
                } else {
                    FToast.show(mContext, dataBean.getMsg());
                }
            }
        }, false);
        return flag;
    }



    /**
     * Sets the visibility of two video containers from the play source code. Only "2" shows the
     * first container, and only "2" touches the second one, which it hides; a null playSource
     * throws NullPointerException from the string switch.
     */
    public static void isVideo(String playSource, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        switch (playSource) {
            case "1":
                relativeLayout.setVisibility(View.GONE);
                break;
            case "2":
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);
                break;
            default:
                relativeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the screen from the caller's context; a null bundle starts it with no extras.
     */
    public static void startActivitys(Context context, Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        FLog.d(context.getClass() + "=====to=====" + aClass);
    }

    /**
     * Builds the news list adapter over the given list. Each row sets its title colour from the
     * read state, loads the small image into three image views, and shows or hides sections by p0.
     * Tapping the row or its image grid opens the item through startNew and marks it read.
     */
    public static BaseQuickAdapter<NewBean, BaseViewHolder> baseNewAdapter(BaseQuickAdapter<NewBean, BaseViewHolder> adapter, List<NewBean> newBean) {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_news, newBean) {
            @Override
            protected void convert(final BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Read items are drawn in grey; the click handler below sets lookInfo, so a rebind
                // changes the colour.
                if (item.isLookInfo()) {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.grey));
                } else {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_font));
                }
                helper.setText(R.id.tv_content_url, item.getDescription());
                ImageView imageView = helper.getView(R.id.iv_img);
                ImageView iv_img_big = helper.getView(R.id.iv_img_big);
                ImageView iv_img_url = helper.getView(R.id.iv_img_url);
                // The same small image goes into all three image views, and p0 below decides which
                // of their containers is visible.
                GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img_big, item.getId() + "");
                GlideUtil.intoDefault(mContext, item.getSmallImage(), imageView, item.getId() + "");
                GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img_url, item.getId() + "");
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
//当item被点时改变它的属性，已查阅
                        item.setLookInfo(true);
                        // Rebinding only this position redraws the row with the read colour
                        // without refreshing the whole list.
                        int flag = helper.getAdapterPosition();
                        notifyItemChanged(flag);
                    }
                });
                // The preview marker shows only when status equals "H".
                helper.setVisible(R.id.tv_yulan, item.getStatus().equals("H") ? View.VISIBLE : View.GONE);

                ShowAllTextView tv_content = helper.getView(R.id.tv_content);
                // The full text view keeps up to four lines and the second one two, and the video
                // case later lowers the second to one line.
                tv_content.setMaxShowLines(4);
                tv_content.setMyText(item.getDescription());
                ShowAllTextView tv_content2 = helper.getView(R.id.tv_content2);
                tv_content2.setMaxShowLines(2);

                tv_content2.setMyText(item.getDescription());

                if (item.getP0() == 1) {//文章
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                    // The condition reduces to three or more images: then the image grid replaces
                    // the text-and-thumbnail block. With fewer images the single thumbnail shows
                    // only when a small image URL is present.
                    if (item.getImages() != null && item.getImages().size() != 0 && item.getImages().size() >= 3) {
                        helper.setVisible(R.id.rl_content, View.GONE);
                        helper.setVisible(R.id.ll_img_list, View.VISIBLE);
                        tv_content2.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            helper.setVisible(R.id.rl_img, View.VISIBLE);
                        } else {
                            helper.setVisible(R.id.rl_img, View.GONE);
                        }
                        helper.setVisible(R.id.rl_content, View.VISIBLE);
                        helper.setVisible(R.id.ll_img_list, View.GONE);
                        helper.setVisible(R.id.ll_content_url, View.GONE);
                        tv_content2.setVisibility(View.GONE);
                    }
                } else if (item.getP0() == 2) {//视频
                    helper.setVisible(R.id.rl_video, View.VISIBLE);
                    helper.setVisible(R.id.rl_img, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                    tv_content2.setMaxShowLines(1);
                    tv_content2.setVisibility(View.VISIBLE);
                } else if (item.getP0() == 3) {//链接
                    helper.setVisible(R.id.ll_content_url, View.VISIBLE);
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.rl_content, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                    tv_content2.setVisibility(View.GONE);
                } else if (item.getP0() == 4) {//图集
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.rl_content, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.VISIBLE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                    tv_content2.setVisibility(View.VISIBLE);
                }

                RecyclerView recyclerView = helper.getView(R.id.rv_img);
                // A nested adapter is built on every bind over this item's images; each cell loads
                // the trimmed image URL, passing the image name as the last argument.
                BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder holder, ImgsBean str) {
                        ImageView imageView = holder.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, str.getImage().trim(), imageView, str.getName());

                    }
                };
                // A three-column grid, so for example seven images take three rows.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(imgAdapter);
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Releasing a touch on the grid clicks the row's ll_open view, so tapping
                        // an image opens the item the same way as tapping the row. Returning false
                        // leaves the event to the RecyclerView for scrolling.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            helper.getView(R.id.ll_open).performClick();
                        }
                        return false;
                    }
                });
            }
        };
        return adapter;
    }

    /**
     * Same routing as startNew, but every start goes through startPushActivitys so that it works
     * without an Activity context. The p0 == 4 case goes to getDetailData with isLocal false,
     * which starts with the new-task flag.
     */
    public static void startPushNews(Context mContext, NewBean newBean) {
        if (newBean.getP0() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startPushActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startPushActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("url", newBean.getWebUrl());
            bundle.putString("title", newBean.getTitle());
            bundle.putString("imgUrl", newBean.getSmallImage());
            bundle.putString("id", newBean.getId() + "");
            bundle.putString("type", "1");
            startPushActivitys(mContext, Html5Activity.class, bundle);
        } else if (newBean.getP0() == 4) {
            if (newBean.getImages() != null && newBean.getImages().size() > 0) {
                getDetailData(newBean.getId(), false, mContext);
            }
        } else if (newBean.getP0() == 5) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("newBean", newBean);
            startPushActivitys(mContext, VoteActivity.class, bundle);
        } else if (newBean.getP0() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", newBean.getTags() + "");
            bundle.putString("img", newBean.getSmallImage());
            startPushActivitys(mContext, VideoListActivity.class, bundle);
        } else if (newBean.getP0() == 7) {//专题
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", newBean.getTags() + "");
            bundle.putString("img", newBean.getSmallImage());
            startPushActivitys(mContext, ZtDetailActivity.class, bundle);
        }else if (newBean.getP0() == 8) {
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startPushActivitys(mContext, ShortVideoPlayActivity.class, bundle);
        }
    }

    /**
     * Same as startActivitys but always with FLAG_ACTIVITY_NEW_TASK, which Android needs when the
     * context is not an Activity, such as a service or receiver.
     */
    public static void startPushActivitys(Context context, Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FLog.d(context.getClass() + "=====to=====" + aClass);
    }

    /**
     * Asks the user to confirm before opening another app by package name; nothing is launched
     * until the positive button is pressed.
     */
    public static void startAppS(final Context mContext, String packageStr, final String appName) {

        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("即将跳转" + appName);
        final String finalPackageStr = packageStr;
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // If the package has no launch intent, starting it fails; the catch then shows
                    // the not-installed toast instead of crashing.
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(finalPackageStr);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FToast.show(mContext, "您未安装" + appName);
                }
            }
        });
        // The cancel handler does nothing of its own; the dialog closes on either button.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * desc:获取富文本中的所有图片url
     */

    public static ArrayList<ImgsBean> returnImageUrlsFromHtml(String htmlCode) {
        // Empty or null HTML returns this empty list, while HTML with no matching img tag returns
        // null, so callers must handle both.
        ArrayList<ImgsBean> listsm = new ArrayList<>();
        if (!TextUtils.isEmpty(htmlCode)) {
            // Captures the src value of each img tag, case-insensitive, with optional quotes. The
            // value ends at a known image extension or at a word boundary, so URLs without an
            // extension still match.
            Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(htmlCode);
            while (m.find()) {
                // Group 1 is the opening quote, if any. For <img src="a.png" alt="x">, group 2 is
                // a.png, because a quote cannot appear inside it.
                String quote = m.group(1);
                // An unquoted src is cut at the first whitespace, so trailing attributes are
                // dropped.
                String smallImg = ((quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2));
                listsm.add(new ImgsBean(smallImg));
            }
            if (listsm.size() == 0) {
                return null;
            }

        }

        return listsm;
    }

    /**
     * 为webview中的每个img标签添加点击事件  js通过此方法与安卓交互
     *
     * @param webView
     */
    public static void addImageClickListner(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，点击时调用本地接口传递图片序号过去
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {objs[i].pos = i;    objs[i].onclick=function()      {          window.imagelistner.openImage(this.pos);      }  }})()");
    }
    /**
     * 获取新闻详情
     */

    private static void getDetailData(int informationId, final boolean isLocal, final Context mContext) {
        // A new request object is created per call, tied to the given context, rather than reusing
        // the caller's FinalOkGo.
        final FinalOkGo finalOkGo = new FinalOkGo(mContext);
        final HashMap<String, Object> params = new HashMap<>();
        // The detail request is keyed by the news item's numeric id.
        params.put("infoId", informationId);
        finalOkGo.request(OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, params), new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail newsDetail) {
                if (newsDetail.getCode() == 1) {
                    if (isLocal) {
                        Bundle bundle = new Bundle();
                        // The cast needs getImages() to return an ArrayList of Parcelable
                        // elements, otherwise it throws ClassCastException. The viewer always
                        // starts at the first image.
                        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) newsDetail.getData().getImages());
                        bundle.putInt("currentPosition", 0);
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) newsDetail.getData().getImages());
                        bundle.putInt("currentPosition", 0);
                        startPushActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }

                } else {
                    FToast.show(mContext, newsDetail.getMsg());
                }
            }
        }, true);


    }
    /**
     * Shows a toast if the given package is not installed; otherwise opens a fixed app URI by its
     * custom scheme with the new-task flag. packageName is used only for the check.
     */
    public static void checkIsInstall(Context mContext, String packageName) {
        if (!isAvilible(packageName, mContext)) {
            FToast.show(mContext, "未安装支付宝，请下载安装");
        } else {
            String url = "alipays://platformapi/startapp?appId=20000193"; //生活号
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 判断 用户是否安装了指定包名的应用（忽略大小写）
     */
    public static boolean isAvilible(String packageName, Context mContext) {
        // Scans every installed package in turn and returns on the first name that matches
        // ignoring case, so the cost grows with the number of installed apps.
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Posts an earn-integral record keyed by integralName with a fixed amount of "0"; nothing is
     * shown to the user on success.
     */
    public static void IntegralSave(final Context mContext, FinalOkGo okGo, String integralName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("earnKey", integralName);
        map.put("earnIntegral", "0");
        okGo.request(OkBaseUtil.getOkBase("post", Constant.URL.Api.integralSave, map), new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataBean) {
                dataBean.getCode();
            }
        }, false);
    }
}
