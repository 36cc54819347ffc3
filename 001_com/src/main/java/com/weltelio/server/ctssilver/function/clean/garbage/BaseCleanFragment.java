/*
 * Template base for clean-screen fragments. Subclasses supply the layout id, build a typed binding
 * from the inflated view and fill it in bindViews. onCreateView inflates the layout, creates the
 * binding and resolves the CleanViewModel. onViewCreated then passes both to bindViews, so
 * subclasses can rely on both being set there.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.weltelio.server.ctssilver.function.clean.CleanViewModel;

public abstract class BaseCleanFragment<T extends GarbageViewHolder> extends Fragment {
  public T              binding;
  public CleanViewModel viewModel;

  public abstract T createBinding(View view);

  public abstract void bindViews(T t, CleanViewModel cleanViewModel);

  public abstract int getLayoutId();

  @Nullable
  public final View onCreateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle
  ) {
    Class<CleanViewModel> cls = CleanViewModel.class;
    View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
    this.binding = createBinding(inflate);
    // Share the view model with the host activity when attached
    FragmentActivity activity = getActivity();
    if (activity != null) {
      this.viewModel = new ViewModelProvider(activity).get(cls);
    } else {
      // Without a host activity, the model is scoped to this fragment alone and is not shared with
      // the activity.
      this.viewModel = new ViewModelProvider(this).get(cls);
    }
    return inflate;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    bindViews(this.binding, this.viewModel);
  }
}
