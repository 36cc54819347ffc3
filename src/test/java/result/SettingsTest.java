package result;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.dialog.AppInfoDialogFragment;
import com.weltelio.server.ctssilver.function.me.JSAdPersonalizationActivity;
import com.weltelio.server.ctssilver.function.me.JSFeedbackActivity;
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity;
import com.weltelio.server.ctssilver.function.outside.NewsWebActivity;
import com.weltelio.server.ctssilver.function.setting.JSSettingActivity;
import privacy.CommonPrefs;

/** The settings screen (Compose) from the main screen's settings entry, and the pages it opens. */
@RunWith(FreshProcessRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SettingsTest {
    /** The settings screen, opened from the main screen's settings entry. */
    static Activity settings() {
        View entry = HomeTabTest.tab(HomeTabTest.main()).footerView;
        entry.performClick();
        Activity settings = AppFlow.start(AppFlow.nextStarted());
        assertTrue(settings instanceof JSSettingActivity);
        AppFlow.idle(Duration.ofMillis(100));
        return settings;
    }

    static ViewRootForTest compose(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest root = compose(((ViewGroup) view).getChildAt(i));
            if (root != null) return root;
        }
        return null;
    }

    /** The texts the composed screen shows, each with where it is. */
    static Map<String, Rect> rows(Activity settings) {
        Map<String, Rect> rows = new java.util.LinkedHashMap<>();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(compose(settings.getWindow().getDecorView()).getSemanticsOwner(), true))
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig())
                if (e.getKey().getName().equals("Text") && !e.getValue().toString().equals("[]"))
                    rows.put(e.getValue().toString().replaceAll("[\\[\\]]", ""), node.getBoundsInRoot());
        return rows;
    }

    /** A finger's tap on the row that shows the label. */
    static void tap(Activity settings, String label) {
        Rect at = rows(settings).get(label);
        View view = compose(settings.getWindow().getDecorView()).getView();
        long now = SystemClock.uptimeMillis();
        float x = (at.getLeft() + at.getRight()) / 2, y = (at.getTop() + at.getBottom()) / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppFlow.idle(Duration.ofMillis(100));
    }

    static DialogFragment dialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theSettingsEntryOpensTheComposedScreenWhoseRowsOpenTheirPages() {
        Activity settings = settings();
        List<String> labels = new ArrayList<>(rows(settings).keySet());
        assertEquals(List.of("手机清理", "隐私设置", "查看权限设置", "意见反馈", "个性化推荐设置", "隐私政策", "服务协议", "应用权限",
                "收集个人信息说明", "第三方服务列表", "撤销同意用户政策及协议", "账号注销"), labels);
        String[] pages = {JSPermissionsStateActivity.class.getName(), JSFeedbackActivity.class.getName(),
                JSAdPersonalizationActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            tap(settings, labels.get(new int[]{1, 3, 4}[i]));
            assertEquals(pages[i], AppFlow.nextStarted().getComponent().getClassName());
        }
        for (String policy : labels.subList(5, 10)) {
            tap(settings, policy);
            Intent web = AppFlow.nextStarted();
            assertEquals(NewsWebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra(NewsWebActivity.EXTRA_TITLE).contains(policy.substring(0, 2)));
        }
        tap(settings, "撤销同意用户政策及协议");
        assertTrue(dialog(settings) instanceof AppInfoDialogFragment);
        assertTrue(AppFlow.visibleTexts(settings).contains("撤销同意用户政策及协议后，将清除本机上的全部应用数据"));
    }

    /** The page that the settings row opens. */
    static Activity open(Activity settings, String row) {
        tap(settings, row);
        return AppFlow.start(AppFlow.nextStarted());
    }

    @Test
    public void theAdPersonalisationSwitchIsStoredAndFeedbackNeedsBothFields() {
        Activity settings = settings();
        JSAdPersonalizationActivity ads = (JSAdPersonalizationActivity) open(settings, "个性化推荐设置");
        assertEquals("当前状态：关闭", ads.statusText.getText().toString());
        ads.findViewById(R.id.switch_container).performClick();
        assertEquals("当前状态：开启", ads.statusText.getText().toString());
        assertTrue(CommonPrefs.common.getBoolean("is_show_allow_recommend_switch", false));
        ads.findViewById(R.id.back_btn).performClick();
        assertTrue(ads.isFinishing());
        ads = (JSAdPersonalizationActivity) open(settings, "个性化推荐设置");
        assertEquals("当前状态：开启", ads.statusText.getText().toString());

        JSFeedbackActivity feedback = (JSFeedbackActivity) open(settings, "意见反馈");
        ((EditText) feedback.findViewById(R.id.feedback_content_text)).setText("清理后还是很卡");
        assertFalse(feedback.submitButton.isEnabled());
        ((EditText) feedback.findViewById(R.id.contact_text)).setText("13800000000");
        assertTrue(feedback.submitButton.isEnabled());
        feedback.submitButton.performClick();
        AppFlow.idle(Duration.ofMillis(600));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void thePermissionsPageShowsEachStateAndTheChargeSwitchAsksBeforeTurningOff() {
        HomeTabTest.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        JSPermissionsStateActivity page = (JSPermissionsStateActivity) open(settings(), "隐私设置");
        assertEquals("未开启", page.tvPermissionStorageState.getText().toString());
        assertEquals("已开启", page.tvPermissionLocationState.getText().toString());
        page.findViewById(R.id.ll_permission_storage_state).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppFlow.nextStarted().getAction());

        page.ivChargingState.performClick();
        assertTrue(CommonPrefs.common.getBoolean("charge_protect_mode", false));
        page.ivChargingState.performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        close.findViewById(R.id.tv_cancel).performClick();
        assertFalse(close.isShowing());
        assertTrue(CommonPrefs.common.getBoolean("charge_protect_mode", false));
        page.ivChargingState.performClick();
        close = ShadowDialog.getLatestDialog();
        close.findViewById(R.id.tv_confirm).performClick();
        assertFalse(close.isShowing());
        assertFalse(CommonPrefs.common.getBoolean("charge_protect_mode", true));
    }

    /**
     * Both ask first and then clear all of the app's data as Android does it for an app: the shell's
     * "pm clear" for its own package. The build puts target/bin first on the PATH; the test's "pm"
     * there notes what it was asked.
     */
    @Test
    public void revokingConsentAndDeletingTheAccountClearTheAppData() throws Exception {
        File pm = new File("target/bin/pm"), asked = new File("target/bin/pm.asked");
        pm.getParentFile().mkdirs();
        Files.writeString(pm.toPath(), "#!/bin/sh\necho \"$@\" >> \"$0.asked\"\n");
        pm.setExecutable(true);
        asked.delete();
        Activity settings = settings();
        String[][] dialogs = {{"撤销同意用户政策及协议", "撤销同意"}, {"账号注销", "注销账号"}};
        for (String[] row : dialogs) {
            tap(settings, row[0]);
            assertTrue(AppFlow.visibleTexts(settings).contains(row[1]));
            dialog(settings).getView().findViewById(R.id.tv_cancel).performClick();
            AppFlow.idle(Duration.ofMillis(100));
            assertTrue(((FragmentActivity) settings).getSupportFragmentManager().getFragments().isEmpty());
            assertFalse(asked.exists());
        }
        for (String[] row : dialogs) {
            tap(settings, row[0]);
            dialog(settings).getView().findViewById(R.id.tv_confirm).performClick();
            for (int i = 0; i < 50 && !asked.exists(); i++) Thread.sleep(100);
            Thread.sleep(100);
            assertEquals("clear com.weltelio.server.ctssilver\n", Files.readString(asked.toPath()));
            asked.delete();
        }
    }
}
