/*
 * Runs the app's main screen: a grid of saved bind entries, a switch that turns the DoubleUtils
 * wallpaper service on or off, and a side drawer with account, membership, legal pages, feedback,
 * sharing and exit entries. onCreate checks the signature in release builds, looks up the views,
 * wires the listeners, and then seeds five default entries on first launch. Each onResume re-reads
 * the running state and reloads the grid from the database. Unless ADSDK.mIsGDT is set, it also
 * refreshes the account panel, which may call the server. freshView rebuilds that panel from
 * values stored by YYPaySDK, and it runs both before and after each server reply.
 */
package com.ixbenex.xdoublelock.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbenex.xdoublelock.AD.ADSDK;
import com.ixbenex.xdoublelock.AD.DoubleUtils;
import com.ixbenex.xdoublelock.AD.MyApp;
import com.ixbenex.xdoublelock.AD.OnBasicListener;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.DoubleBindAction.BindAdapter_App;
import com.ixbenex.xdoublelock.DoubleBindAction.ToolEnum;
import com.ixbenex.xdoublelock.R;
import com.ixbenex.xdoublelock.Util.ActivityUtil;
import com.ixbenex.xdoublelock.Util.DataUtil;
import com.ixbenex.xdoublelock.Util.DebugUtli;
import com.ixbenex.xdoublelock.Util.ImgUtil;
import com.ixbenex.xdoublelock.Util.LayoutDialogUtil;
import com.ixbenex.xdoublelock.Util.TimeUtils;
import com.ixbenex.xdoublelock.wxapi.AboutUsActivity;
import com.ixbenex.xdoublelock.wxapi.DelUserActivity;
import com.ixbenex.xdoublelock.wxapi.HttpUtilXYPro;
import com.ixbenex.xdoublelock.wxapi.LoginActivity;
import com.ixbenex.xdoublelock.wxapi.PayVIPActivity;
import com.ixbenex.xdoublelock.wxapi.PhoneUtil;
import com.ixbenex.xdoublelock.wxapi.YYPaySDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private TitleBarView mIdTitleBar;
    private TextView mIdTip;
    private TextView mIdKnow;
    /**
     * Shared by the service-agreement and privacy entries; each click replaces it with a new
     * WebViewActivity intent that carries a title and a url extra.
     */
    private Intent mIntent;
    private LinearLayout mIdTipLayout;
    private GridView mIdGridview;
    private MyNameDetailView mIdDoubleLayout;
    private RoundedImageView mImgUserLogo;
    LinearLayout mIdGdtLayout;
    LinearLayout mIdLoginLayout;
    RelativeLayout mIdVipLayout;
    TextView mIdUserName;
    TextView mIdUserId;
    LinearLayout mIdUserIdLayout;
    ImageView mIdUserIdCopy;
    TextView mIdOfftime;
    ImageView mIdVipYes;
    MyNameDetailView mIdBtUpdate;
    MyNameDetailView mIdBtShare;
    MyNameDetailView mIdAboutUs;
    MyNameDetailView mIdPrivate;
    MyNameDetailView mIdDelUser;
    MyNameDetailView mIdLoginOut;
    MyNameDetailView mIdBtQuetion;
    MyNameDetailView mIdServer;
    MyNameDetailView mBtShareList;
    MyNameDetailView mBtShareSdk;
    ScrollView mIdScrollvewi;
    private TextView mIdBtExit;
    private View mIdServerLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // In release builds, a failed YYSDK signature check exits the whole app through MyApp;
        // debug builds skip the check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.yuchuang)) {
                MyApp.getInstance().exit();
            }
        }
        // initView must come first, because initSetting and init attach listeners to the views it
        // looks up.
        initView();
        initSetting();
        init();
        //绑定数据
        initFirstData();
        // The long press that opens LockSetting001 is attached only in debug builds.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLeft.setOnLongClickListener(new LeftLongClickListener(this));
        }
    }


    private void init() {
        mIdDoubleLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Switching on without the op permission resets the switch and opens the permission
                // screen; the user must toggle again after granting it. Switching off needs none.
                if (isChecked && !YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdDoubleLayout.setChecked(false);
                    return;
                }
                // When switching on, DoubleUtils first shows an explanatory tip. Accepting it
                // stores that the tip was shown, so later switch-ons go straight to openWall;
                // declining flips the switch back off.
                if (isChecked) {
                    if (DoubleUtils.getShowTip(MyApp.getContext())) {
                        openWall();
                    } else {
                        DoubleUtils.shwoTip(MainActivity.this, new DoubleUtils.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    DoubleUtils.setShowTip(MyApp.getContext(), true);
                                    openWall();
                                } else {
                                    mIdDoubleLayout.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    // Switching off resets the saved bitmap setting in DoubleUtils before stopping
                    // the service.
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                    DoubleUtils.getInstance().stop();
                }
            }

        });
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens the drawer from the start edge rather than
                // leaving the screen.
                mIdDrawlayout.openDrawer(GravityCompat.START);
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * Seeds the bind table once. While DataUtil's first-run flag is true, five tool entries are
     * added in this order, and the flag is then cleared so later launches skip this step.
     */
    private void initFirstData() {
        if (!DataUtil.getFisrtData(MyApp.getContext())) {

        } else {
            actionEnums(ToolEnum.TOOL_LOCK_REAL);
            actionEnums(ToolEnum.WxZxing);
            actionEnums(ToolEnum.ZfbZxing);
            actionEnums(ToolEnum.MtZxing);
            actionEnums(ToolEnum.SYSTEM_IMG);
            // The flag is cleared only after all five adds succeed; if one of them throws, the
            // flag stays set and the next launch runs the seeding again.
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * Builds one BindBean from a ToolEnum. The enum's name fills both the second and the fifth
     * arguments, and ImgUtil turns the decoded icon resource into a string. The sixth argument is
     * the current row count from searchAll, so on an empty table the five first-run entries get 0,
     * 1, 2, 3 and 4. A new action id and the app's version code and name are added as well.
     */
    private void actionEnums(ToolEnum toolEnum) {
        BindBeanSqlUtil.getInstance().add(new BindBean(null, toolEnum.toString(), toolEnum.getActionName(), ImgUtil.bitmapToString(BitmapFactory.decodeResource(getResources(), toolEnum.getActionImg())), toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is set from whether DoubleUtils reports the service running for this package,
        // so a switch-on that failed or is still waiting on a permission screen shows its real
        // state on return.
        mIdDoubleLayout.setChecked(DoubleUtils.getInstance().isRunning(this, this.getPackageName()));
        // Replaces the grid adapter with a full database read on every resume, so entries changed
        // elsewhere appear.
        showListView();
        // With ADSDK.mIsGDT set, the account area and the logout and delete-user entries are
        // hidden and no user data is fetched. Otherwise they are shown and getUserData runs.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Opens a mail composer through a mailto uri. The subject carries the app version, and the
     * body holds the brand, model, Android version and PhoneUtil's IMEI value. If no app handles
     * ACTION_SENDTO, startActivity throws and a warning toast is shown instead.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String code = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n【用户信息】:" +
                    PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:support@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, code);
            startActivity(data);
        } catch (Exception ee) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            ee.printStackTrace();
        }

    }

    /**
     * Returns the versionName from PackageManager, or an empty string if the lookup throws, so
     * that the mail subject can still be built.
     */
    private String getVersion() {
        try {
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mIdTip = findViewById(R.id.id_tip);
        mIdKnow = findViewById(R.id.id_know);
        mIdTipLayout = findViewById(R.id.id_tip_layout);
        mIdDoubleLayout = findViewById(R.id.id_double_layout);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdKnow.setOnClickListener(this);

        // The tip banner stays hidden once the user has dismissed it; the id_know handler in
        // onClick stores that flag.
        if (DataUtil.getKnowTip(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
        mImgUserLogo = findViewById(R.id.img_user_logo);

        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
    }

    /**
     * Only id_know registers this activity as its click listener. The click saves the dismissal
     * and hides the banner at once.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_know) {
            DataUtil.setKnowTip(MyApp.getContext(), true);
            mIdTipLayout.setVisibility(View.GONE);
        }
    }

    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When YYPaySDK.checkLogin returns true the click ends here; only a false result
                // opens PayVIPActivity.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login row only calls checkLogin and opens nothing by itself.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
            }
        });
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same PhoneUtil IMEI value that freshView shows as the user id.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Logout happens only when the confirm dialog returns true; freshView then redraws
                // the panel from the stored session state.
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();

                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page address is ADSDK.HOST plus a fixed path; the privacy entry below builds
                // its address the same way with a different path and title.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mBtShareList.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                YYSDK.getInstance().jumpShareList(MainActivity.this);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mBtShareSdk.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                YYSDK.getInstance().jumpShareSDK(MainActivity.this);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });


    }

    /**
     * Skips the network call when offline or when no session id is stored, and draws the panel
     * from stored values through freshView. Otherwise findUserBean contacts the server.
     */
    private void getUserData() {
        if (!isNetworkConnected(MyApp.getContext()) || TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            freshView();
            return;
        }
        findUserBean();
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it returns
     * isAvailable of the active NetworkInfo.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Draws the panel from stored values at once, then asks HttpUtilXYPro for user data. The
     * result callback redraws the panel whatever isOk is.
     */
    void findUserBean() {
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isOk, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOff) {
                // When the session is reported as offline, the panel is redrawn and a dialog is
                // shown. Confirming starts LoginActivity as a new task from the application
                // context; cancelling exits the app.
                if (isOff) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            if (sure) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Chooses among three states: no session id, logged in by Wx, or logged in another way. The
     * two logged-in states then split on VIP status. Any exception is caught and printed, which
     * can leave the panel partly updated.
     */
    private void freshView() {
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                // Wx logins show the stored nickname and avatar url; other logins show the brand
                // and model with the app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this).load(R.drawable.icon).into(mImgUserLogo);
                }
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    // The final visibility of the expiry text depends only on ADSDK.mIsGDT: it is
                    // hidden when the flag is set and shown otherwise.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offtime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An off time that starts with "21" is shown with the permanent-membership
                    // label instead of as a date; any other value is printed as stored.
                    if (offtime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offtime);
                    }

                    // VIP users get the badge and lose the upgrade row. Non-VIP users get the
                    // reverse, plus the ordinary-user label.
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // The logged-out state hides the id row, the VIP items and the logout and
                // delete-user entries, and shows a login prompt.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void openByMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares a plain-text app-store link for this package through the system chooser, so the user
     * picks the target app.
     */
    private void ShareApk() {
        //1.创建Intent
        Intent intent = new Intent();
        //2.设置Intent的Action属性
        intent.setAction(Intent.ACTION_SEND);
        //3.设置分享内容
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        //4.设置分享内容的数据类型
        intent.setType("text/plain");
        //5.设置分享开启的activity标题
        startActivity(Intent.createChooser(intent, "分享到"));
    }


    /**
     * Puts the text on the system clipboard under the label "Label"; any exception is printed and
     * swallowed.
     */
    public void setCopyText(Context context, String setText) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", setText);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a new BindAdapter_App from a fresh searchAll on each call instead of updating the
     * existing adapter.
     */
    private void showListView() {
        mIdGridview.setAdapter(new BindAdapter_App(this, BindBeanSqlUtil.getInstance().searchAll()));
    }

    /**
     * Requests two permissions in turn: the image permission first, then the storage permission
     * only if the first was granted. Both must succeed before DoubleUtils.open runs, and a refusal
     * at either step flips the switch back off and shows a warning toast.
     */
    private void openWall() {
        YYPerUtils.image(MainActivity.this, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean isOk, String code) {
                if (isOk) {
                    YYPerUtils.sd(MainActivity.this, "设置壁纸需要申请存储权限哦", new OnPerListener() {
                        @Override
                        public void result(boolean isOk, String code) {
                            if (isOk) {
                                DoubleUtils.getInstance().open(MainActivity.this);
                            } else {
                                mIdDoubleLayout.setChecked(false);
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    mIdDoubleLayout.setChecked(false);
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                }
            }
        });
    }

}
