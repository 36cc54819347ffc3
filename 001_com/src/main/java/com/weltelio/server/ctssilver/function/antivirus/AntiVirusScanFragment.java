/*
 * Runs the risk-clean step and shows its progress. On view creation it registers observers for the
 * view model's percent and current-item LiveData, sets the shared view model as the manager's
 * clean listener, and starts the clean coroutine if none is running. The job is held in a static
 * field, so it outlives this instance and a recreated fragment reuses it instead of starting a
 * second one. onDestroy cancels the job and clears the listener unless the activity is only
 * changing configuration.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.weltelio.server.ctssilver.R;

import java.util.Objects;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public class AntiVirusScanFragment extends Fragment {
    public View rootView;

    public TextView statusText;
    public TextView percentText;
    public ProgressBar progressBar;
    public int threatCount = 0;

    public AntiVirusViewModel viewModel;

    public ScanStateViewModel stateViewModel;

    private static Job cleanJob;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to JSAntiVirusActivity; it hides that
        // activity's back header while the scan runs.
        JSAntiVirusActivity activity = (JSAntiVirusActivity) context;
        TextView titleView = activity.headerButton;
        titleView.setVisibility(View.INVISIBLE);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.js_fragment_anti_scanning, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(AntiVirusViewModel.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(ScanStateViewModel.class);
        LottieAnimationView animationView = rootView.findViewById(R.id.js_anti_animation);
        statusText = rootView.findViewById(R.id.js_detail_scan);
        progressBar = rootView.findViewById(R.id.js_process);
        percentText = rootView.findViewById(R.id.js_tv_clean_process);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 when the key is missing.
            threatCount = bundle.getInt("count", 0);

        }
        ((MutableLiveData) viewModel.getCleanRiskPercent())
                .observe(getViewLifecycleOwner(), new ProgressObserver(this, 0));
        ((MutableLiveData) viewModel.getCleanRiskItem())
                .observe(getViewLifecycleOwner(), new DispatchingObserver(this, 0));

        AntiVirusViewModel aim = viewModel;
        Objects.requireNonNull(aim);

        AntiVirusManager.Companion companion = AntiVirusManager.Companion;
        AntiVirusManager fetch = companion.getInstance();
        // Assigned on every view creation, so after recreation the manager points at the current
        // activity's view model even when the running job is reused.
        fetch.cleanListener = aim;
        // A finished or cancelled job counts as inactive and a new clean starts; an active job is
        // left running.
        if (cleanJob == null || !cleanJob.isActive()) {
            // GlobalScope ties the job to no lifecycle, which is why onDestroy cancels it by hand.
            cleanJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> fetch.cleanRisk(continuation));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On rotation the static job and the listener are kept so that the recreated fragment
        // picks them up.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        if (cleanJob != null) {
            cleanJob.cancel((java.util.concurrent.CancellationException) null);
            cleanJob = null;
        }
        AntiVirusManager fetch = AntiVirusManager.Companion.getInstance();
        // Clears the listener only if it still points at this fragment's view model, so a newer
        // instance's registration is not removed.
        if (fetch.cleanListener == viewModel) {
            fetch.cleanListener = null;
        }
    }


}
