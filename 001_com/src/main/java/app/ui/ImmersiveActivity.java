/*
 * Base activity that draws its content behind a transparent status bar and then inflates the
 * layout each subclass names through getLayoutId.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ImmersiveActivity extends AppCompatActivity {

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getWindow() != null){
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    // Called inside onCreate, so subclass code placed after super.onCreate can already find views
    // in that layout.
    setContentView(getLayoutId());
  }


  @LayoutRes
  public abstract int getLayoutId();

}
