/*
 * Sets the order in which locker screens build their views. onCreateView inflates the subclass
 * layout and passes the root to bindViews, and onViewCreated then calls setupViews, so setup runs
 * after the views are bound. Both lifecycle methods are final, so subclasses change behaviour only
 * through the three abstract hooks.
 */
package com.weltelio.server.ctssilver.function.locker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLockerFragment extends Fragment {

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Passing false for attachToRoot leaves attaching the view to the fragment manager.
    final View v = inflater.inflate(getLayoutId(), container, false);
    bindViews(v);
    return v;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  abstract int getLayoutId();

  public abstract void bindViews(View view);

  abstract void setupViews();
}
