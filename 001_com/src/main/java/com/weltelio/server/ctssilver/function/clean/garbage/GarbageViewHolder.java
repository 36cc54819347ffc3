/*
 * Abstract view binder over a root view; BaseCleanFragment bounds its binding type by this class.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.view.View;

import app.viewholder.AbstractViewBinder;

public abstract class GarbageViewHolder extends AbstractViewBinder {
  public GarbageViewHolder(View view) {
    super(view);
  }
}
