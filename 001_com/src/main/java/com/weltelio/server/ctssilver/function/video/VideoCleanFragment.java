package com.weltelio.server.ctssilver.function.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drakeet.multitype.MultiTypeAdapter;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import ads.AdLoader;
import ads.callback.AdConfig;
import ads.callback.RewardAdCallback;
import ads.callback2.AdResult;
import app.callback3.ShortVideoInfo;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import privacy.CommonPrefs;

/**
 * Short-video cache clean of one app (type 17 Douyin, 18 Kuaishou, else all): scans while the
 * animation plays for at least delayMillis, lists the cached videos (all selected), deletes the
 * selected ones and shows the result page.
 */
public class VideoCleanFragment extends Fragment implements AdResult<ShortVideoInfo> {
    public int videoType;
    public String sourceTag;
    public CleanViewModel2 viewModel;
    public MultiTypeAdapter adapter;

    /** The video count and its unit above the list. */
    public TextView subtitleView;
    public TextView titleView;
    public View resultPanel;
    public View bottomPanel;
    public TextView actionButton;
    public TextView cleanButton;
    public LottieAnimationView scanAnimation;
    public AuthorityDialogView cancelDialog;

    /** Select-all state: every video starts selected. */
    public boolean enabled = true;
    public int cleanCount;
    public long startTime;
    public long delayMillis = 3000L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.js_fragment_videoshort_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        videoType = args != null ? args.getInt("type", 16) : 16;
        sourceTag = args != null ? args.getString("source") : null;

        ((TextView) view.findViewById(R.id.tv_jsvideoclen_title))
                .setText(JsVideoShortActivity.titleFor(requireContext(), videoType) + "专清");
        view.findViewById(R.id.iv_jsvideoclean_back).setOnClickListener(new CancelClickListener(this));
        subtitleView = view.findViewById(R.id.tv_jsvideoclean_number);
        titleView = view.findViewById(R.id.tv_jsvideoclean_unit);
        resultPanel = view.findViewById(R.id.rl_jsvideoclean_filelist);
        bottomPanel = view.findViewById(R.id.fl_jsvideoclean_bottomparent);
        actionButton = view.findViewById(R.id.tv_jsvideoclean_all);
        cleanButton = view.findViewById(R.id.tv_jsvideoclean_btn);
        scanAnimation = view.findViewById(R.id.la_jsvideoclan_cleanamin);

        adapter = new MultiTypeAdapter();
        adapter.register(ShortVideoInfo.class, new VideoItemBinder(requireContext(), this));
        adapter.register(FooterItem.class, new FooterBinder());
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        layoutManager.setSpanSizeLookup(new FragmentSpanLookup(this));
        RecyclerView list = (RecyclerView) resultPanel;
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        actionButton.setOnClickListener(new SelectAllClickListener(this));
        cleanButton.setOnClickListener(new DeleteClickListener(this));
        setBottomPanelVisible(false);

        viewModel = new ViewModelProvider(this).get(CleanViewModel2.class);
        viewModel.scanResult.observe(this, new CountdownObserver(this));
        startTime = System.currentTimeMillis();
        scanAnimation.playAnimation();
        int type = videoType;
        CleanViewModel2 model = viewModel;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> StartLoadVideoInfoXfKt.startLoadVideoInfoXf(type, model, completion));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scanAnimation.cancelAnimation();
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    public void setBottomPanelVisible(boolean visible) {
        bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the result page and closes the screen: "already clean" when nothing was found, else the
     * number of videos deleted, which also adds to the cleared-videos count of the home screen.
     */
    public void showResult(boolean alreadyClean) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        JsVideoShortResult result = new JsVideoShortResult();
        result.isDouyin = videoType == 17;
        result.title = JsVideoShortActivity.titleFor(activity, videoType);
        result.source = sourceTag;
        result.type = videoType;
        if (alreadyClean) {
            result.describe = "手机已经很干净了";
        } else {
            result.describe = "本次共清理" + cleanCount + "个视频";
            CommonPrefs.writer.putLong("count_video", CommonPrefs.common.getLong("count_video", 0L) + cleanCount);
        }
        JSSingleResultActivity.Companion.launch(activity, result);
        activity.finish();
    }

    /**
     * Back and the back arrow ask first: leaving shows the finish ad of this app's clean, if any,
     * and then closes the screen; staying only closes the dialog.
     */
    public void showCancelDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null || !SystemInfo.isActivityAlive(activity)) {
            return;
        }
        cancelDialog = new AuthorityDialogView(activity);
        cancelDialog.setActionListener(v -> {
            cancelDialog.dismiss();
            FinishRunnable finish = new FinishRunnable(this);
            String page = (videoType == 17 ? JSResultFunType.DOU_YIN : JSResultFunType.KUAI_SHOU).getFinishPageName();
            AdLoader loader = AdConfig.isAdEnabled(page) ? ads.core.UniAdsManager.instance.createStandaloneLoader(page) : null;
            if (loader == null) {
                finish.run();
                return;
            }
            WaterfallAdsLoader waterfall = (WaterfallAdsLoader) loader;
            if (!waterfall.isApplicationScope()) {
                waterfall.setActivity(activity);
            }
            waterfall.setCallback(new RewardAdCallback(finish, activity));
            waterfall.startLoad(0L);
        });
        cancelDialog.setCloseListener(v -> cancelDialog.dismiss());
        cancelDialog.show();
    }
}
