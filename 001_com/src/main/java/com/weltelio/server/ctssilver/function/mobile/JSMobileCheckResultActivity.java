/*
 * Displays a phone-check report built from the TotalInfo passed in the "key_data" extra. onCreate
 * binds each layout view, then fills the device, battery, storage, CPU, memory and network rows
 * from that object, hiding any row or card whose part is null. When the battery part is missing,
 * it also observes live battery data through the view model. onRequestPermissionsResult rechecks
 * location or storage access and, when granted, opens the WiFi or garbage-clean screen. It then
 * closes this one via finishWithBroadcast, which first tells local listeners that the finish page
 * is closing.
 */
package com.weltelio.server.ctssilver.function.mobile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.antivirus.SwitchingObserver;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;
import com.weltelio.server.ctssilver.function.util.BatteryMonitor;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

import app.clicks.ResultClickListener;
import app.clicks.ActionClickListener;
import app.clicks.ShortcutClickListener;

import app.core.GlobalState;

import detection.DetectionObserver;

public class JSMobileCheckResultActivity extends FragmentActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Obtained in onCreate through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes; its battery LiveData is what the second battery observer
     * watches.
     */
    public MobileDetectionViewModel viewModel;

    public AppCompatImageView backButton;

    public TextView modelText;

    public TextView osText;

    public TextView usedMemoryText;

    public TextView freeMemoryText;

    public TextView wifiDetailView;

    public ProgressBar diskProgress;

    public CardView networkCard;

    public TextView bottomButton;

    /**
     * The JSMobileInfoItem fields are label-value rows: setValue replaces only the value text, and
     * setVisibility(GONE) removes a row entirely when its data is missing.
     */
    public JSMobileInfoItem batteryLifeItem;

    public JSMobileInfoItem batteryCapacityItem;

    public JSMobileInfoItem screenSizeItem;

    public JSMobileInfoItem screenResolutionItem;

    public JSMobileInfoItem cpuTypeItem;

    public JSMobileInfoItem cpuCoreItem;

    public JSMobileInfoItem totalMemoryItem;

    public JSMobileInfoItem totalDiskItem;

    public JSMobileInfoItem networkTypeItem;

    public JSMobileInfoItem ipItem;

    public JSMobileInfoItem subnetMaskItem;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar, which is made transparent, before the
        // content view is set.
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            SystemInfo.setStatusBarStyle(this, true);
        }

        // setContentView must run before the findViewById calls below, or they would all return
        // null.
        setContentView(R.layout.js_mobile_check_result_view);

        backButton = findViewById(R.id.back_iv);
        modelText = findViewById(R.id.model_tv);
        osText = findViewById(R.id.os_tv);
        diskProgress = findViewById(R.id.disk_pb);
        usedMemoryText = findViewById(R.id.used_memory_tv);
        freeMemoryText = findViewById(R.id.free_memory_tv);
        bottomButton = findViewById(R.id.total_tv);
        batteryLifeItem = findViewById(R.id.battery_life);
        batteryCapacityItem = findViewById(R.id.battery_capacity);
        screenSizeItem = findViewById(R.id.screen_size);
        screenResolutionItem = findViewById(R.id.screen_resolution);
        cpuTypeItem = findViewById(R.id.cpu_type);
        cpuCoreItem = findViewById(R.id.cpu_core);
        totalMemoryItem = findViewById(R.id.total_memory);
        totalDiskItem = findViewById(R.id.total_disk);
        networkCard = findViewById(R.id.network_card);
        networkTypeItem = findViewById(R.id.network_type);
        ipItem = findViewById(R.id.ip);
        subnetMaskItem = findViewById(R.id.subnet_mask);
        wifiDetailView = findViewById(R.id.wifi_detail_tv);

        viewModel = new ViewModelProvider(this).get(MobileDetectionViewModel.class);
        Intent intent = getIntent();
        // Without the extra, or when it is not a TotalInfo, no row is filled and the layout keeps
        // its default texts. A null info from the provider arrives as a null Parcelable and takes
        // this path too. The click listeners at the end are still attached in every case.
        if (intent.hasExtra("key_data")) {
            Parcelable parcelable = intent.getParcelableExtra("key_data");
            if (parcelable instanceof com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo) {
                com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo totalInfo = (com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo)parcelable;
                // The two observers are registered only when the snapshot has no battery data.
                // Both are bound to this activity's lifecycle, so they stop receiving updates once
                // it is destroyed.
                if (totalInfo.getBattery() == null) {
                    MobileDetectionViewModel vm = viewModel;
                    ((LiveData) BatteryMonitor.Companion.getInstance().getInfoLiveData()).observe(this, new DetectionObserver(this, vm));
                    ((LiveData) viewModel.battery).observe(this, new SwitchingObserver(this, 2));
                }
                // 设置设备信息
                com.weltelio.server.ctssilver.function.mobiledetection.Device device = totalInfo.getDevice();
                if (device != null) {
                    // Concatenating with an empty string turns a null model into the text "null"
                    // instead of passing null to setText.
                    modelText.setText("" + device.getModel());
                    osText.setText("Android " + device.getOs());
                    screenSizeItem.setValue(device.getScreenSize());
                    // Resolution is shown as width*height; for example, 1080 and 2340 give
                    // "1080*2340".
                    screenResolutionItem.setValue(device.getScreenWidth() + "*" + device.getScreenHeight());
                }
                // 设置电池信息
                bindBattery(totalInfo.getBattery());
                // 设置使用内存和可用内存
                com.weltelio.server.ctssilver.function.mobiledetection.Storage usedDisk = totalInfo.getUseDisk();
                com.weltelio.server.ctssilver.function.mobiledetection.Storage availableDisk = totalInfo.getAvailableDisk();
                if (usedDisk != null && availableDisk != null) {
                    // The used share of used plus available is shown as a whole percent. For
                    // example, used 30 and available 70 give 30 * 100 / 100 = 30. The value is
                    // capped at 100, and the bar's max is set to 100 to match.
                    int progress = (int)Math.min(usedDisk.getSize() * 100L / (usedDisk.getSize() + availableDisk.getSize()), 100L);
                    diskProgress.setMax(100);
                    diskProgress.setProgress(progress);
                    usedMemoryText.setText("已用内存" + usedDisk.getFormat());
                    freeMemoryText.setText("剩余内存" + availableDisk.getFormat());
                } else {
                    // If either storage figure is missing, the bar and both texts are removed
                    // rather than left with default values.
                    diskProgress.setVisibility(View.GONE);
                    usedMemoryText.setVisibility(View.GONE);
                    freeMemoryText.setVisibility(View.GONE);
                }
                // 设置CPU信息
                com.weltelio.server.ctssilver.function.mobiledetection.Hardware hardware = totalInfo.getHardware();
                if (hardware != null) {
                    cpuTypeItem.setValue(hardware.getCpuType());
                    // The core count is converted to text because setValue takes a String.
                    cpuCoreItem.setValue(String.valueOf(hardware.getCpuNumber()));
                }
                // 设置总存储信息
                com.weltelio.server.ctssilver.function.mobiledetection.Storage totalDiskInfo = totalInfo.getTotalDisk();
                if (totalDiskInfo != null) {
                    totalDiskItem.setValue(totalDiskInfo.getFormat());
                } else {
                    totalDiskItem.setVisibility(View.GONE);
                }
                // 设置总内存信息
                com.weltelio.server.ctssilver.function.mobiledetection.Storage totalMemoryInfo = totalInfo.getTotalMemory();
                if(totalMemoryInfo != null) {
                    totalMemoryItem.setValue(totalMemoryInfo.getFormat());
                } else {
                    totalMemoryItem.setVisibility(View.GONE);
                }
                // 设置网络信息
                com.weltelio.server.ctssilver.function.mobiledetection.Network network = totalInfo.getNetwork();
                // A null network hides the whole card. Otherwise the card is made visible
                // explicitly, and the WiFi detail link is hidden for non-WiFi connections.
                if (network == null) {
                    networkCard.setVisibility(View.GONE);
                } else {
                    networkCard.setVisibility(View.VISIBLE);
                    networkTypeItem.setValue(network.getType());
                    ipItem.setValue(network.getIp());
                    subnetMaskItem.setValue(network.getSubnetMask());
                    if (!network.isWifi()) {
                        wifiDetailView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // These listeners are attached whether or not the extra was present; the numbers are
        // handed to the listener classes unchanged.
        backButton.setOnClickListener(new ResultClickListener(this, 4));
        bottomButton.setOnClickListener(new ActionClickListener(this, 5));
        wifiDetailView.setOnClickListener(new ShortcutClickListener(this, 5));
     }

    /**
     * Hides both battery rows when there is no battery data; otherwise it writes capacity and
     * life. onCreate calls it once with the snapshot's battery, which may be null.
     */
    public final void bindBattery(com.weltelio.server.ctssilver.function.mobiledetection.Battery battery) {
        if (battery == null) {
            batteryCapacityItem.setVisibility(View.GONE);
            batteryLifeItem.setVisibility(View.GONE);
            return;
        }
        batteryCapacityItem.setValue(battery.getBatteryCapacity());
        batteryLifeItem.setValue(battery.getBatteryLife());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grantResult1 = 1;
        // The grant array is not consulted; each branch rechecks the permission against the
        // application context, where 0 means granted. Code 100 concerns fine location and leads to
        // the WiFi screen. Code 101 concerns external-storage write and leads to the garbage-clean
        // screen. On denial, or for any other code, the activity stays open.
        if (requestCode == 100) {
            boolean isLocationGranted = ContextCompat.checkSelfPermission(GlobalState.app, "android.permission.ACCESS_FINE_LOCATION") == 0;
            if(isLocationGranted != true) {
                grantResult1 = 0;
            }
            if (grantResult1 != 0) {
                // The WiFi screen is started with "finish_page" as its argument, and then this
                // page closes.
                JsWifiActivity.start(this, "finish_page");
                finishWithBroadcast();
            }
        } else if (requestCode == 101) {
            // 打开垃圾清理界面
            boolean isStorageGranted = ContextCompat.checkSelfPermission(GlobalState.app, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if(isStorageGranted != true) {
                grantResult1 = 0;
            }
            if (grantResult1 != 0) {
                JSGcActivity.start(this, null);
                finishWithBroadcast();
            }
        }

    }

    /**
     * Sends the close_finish_page action through LocalBroadcastManager, which reaches only
     * receivers registered inside this app process, and then finishes this activity.
     */
    public final void finishWithBroadcast() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.action.local.broadcast.close_finish_page");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
        finish();
    }

}
