/*
 * Settings page of the personal area: most rows open another screen, while clearing the cache and
 * logging out first ask for confirmation in an AlertView. onCreateView inflates the layout,
 * injects the views and shows the current size of the external cache folder. Taps reach onClick,
 * which either starts an activity or builds and shows a dialog kept in catchview or exitview. The
 * dialog then calls onItemClick with itself, and comparing it against those fields tells which
 * action was confirmed. onDestroyView resets the injected fields.
 */
package tv.wolf.wolfstreet.view.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;

import java.io.File;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.personal.about.AboutActivity;
import tv.wolf.wolfstreet.view.personal.help.HelpActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity;
import tv.wolf.wolfstreet.view.personal.pushsetting.PushSetting;
import tv.wolf.wolfstreet.view.personal.safe.AccountSecurityActivity;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class FragmentSystem extends BaseSwipFragment implements OnItemClickListener, OnDismissListener {
    @InjectView(R.id.rel_personal_my_data)
    RelativeLayout relPersonalMyData;
    @InjectView(R.id.tv_cache)
    TextView tvCache;

    @InjectView(R.id.rel_personal_my_security)
    RelativeLayout relPersonalMySecurity;
    @InjectView(R.id.rel_personal_my_setting)
    RelativeLayout relPersonalMySetting;
    @InjectView(R.id.rel_personal_my_help)
    RelativeLayout relPersonalMyHelp;
    @InjectView(R.id.rel_personal_my_clear)
    RelativeLayout relPersonalMyClear;
    @InjectView(R.id.rel_personal_my_about)
    RelativeLayout relPersonalMyAbout;
    @InjectView(R.id.tv_exit)
    TextView tvExit;
    /**
     * Hold the dialog most recently built for each action, so onItemClick can compare the
     * callback's object against them by identity.
     */
    private AlertView catchview;
    private AlertView exitview;
    private String file_size;

    /**
     * Keys of the stored login data that logout removes from Preference.
     */
    private String LOGIN_TYPE = "loginType";
    private String OPEN_ID = "openID";
    private String USER_PHONE_NUMBER = "number";
    private String USER_PHONE_PASSWORD = "password";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.adapter_personal_page_system, null);
        ButterKnife.inject(this, view);
        // Must follow ButterKnife.inject, because initFileSize writes to the injected tvCache.
        initFileSize();
        return view;
    }

    @Override
    @OnClick({R.id.rel_personal_my_data, R.id.rel_personal_my_security, R.id.rel_personal_my_setting, R.id.rel_personal_my_help, R.id.rel_personal_my_clear, R.id.rel_personal_my_about, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_personal_my_data: //资料
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.rel_personal_my_security:  //安全
                startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                break;
            case R.id.rel_personal_my_setting: //设置
                startActivity(new Intent(getActivity(), PushSetting.class));
                break;
            case R.id.rel_personal_my_help: //帮助
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.rel_personal_my_clear: //清除缓存
                // This fragment is passed as item listener, so the dialog's buttons come back to
                // onItemClick; the instance is stored so onItemClick can recognize it.
                catchview = new AlertView("提示", "确定清除缓存吗", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this)
                        .setCancelable(true).setOnDismissListener(this);
                catchview.show();
                break;
            case R.id.rel_personal_my_about: //关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_exit: //退出登录
                exitview = new AlertView("提示", "确认退出吗", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this)
                        .setCancelable(true).setOnDismissListener(this);
                exitview.show();

                break;
        }
    }

    private void initFileSize() {
        // The cache folder is created when missing, so the size walk below always runs on an
        // existing directory.
        File file = new File(CommUtil.getInstance().getExternCachePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        // getFolderSize gives the raw total, getFormatSize turns it into display text, and the
        // result is kept in file_size as well as shown.
        file_size = CommUtil.getFormatSize(CommUtil.getFolderSize(file));
        tvCache.setText(file_size);
    }

    /**
     * Nothing happens when a dialog closes; catchview and exitview keep pointing at the last
     * dialogs built.
     */
    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Matching is by reference, so only the dialog currently held in the field is handled and
        // any other object is ignored.
        if (o == catchview) {
            // Any position other than cancel counts as confirmation, since each dialog has just
            // one extra button.
            if (position != AlertView.CANCELPOSITION) {
                // 清除缓存文件
                CommUtil.getInstance().deleteFolderFile(CommUtil.getInstance().getExternCachePath(), false);

                //重新计算缓存文件大小
                initFileSize();
            }
        } else if (o == exitview) {
            // Logout clears the saved phone number, password, login type and open id, stops JPush
            // delivery, logs out of RongIM, then closes the host activity and opens the login
            // screen.
            if (position != AlertView.CANCELPOSITION) {
                Preference.remove(USER_PHONE_NUMBER);
                Preference.remove(USER_PHONE_PASSWORD);
                Preference.remove(LOGIN_TYPE);
                Preference.remove(OPEN_ID);
                JPushInterface.stopPush(getContext());
                RongIM.getInstance().logout();
                // finish only schedules the activity's end, so getActivity() on the next line
                // still returns it and the login screen can be started from it.
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the matching reset method once the fragment's
        // view is torn down.
        ButterKnife.reset(this);
    }
}
