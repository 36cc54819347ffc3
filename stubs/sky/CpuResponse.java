// Stand-in for an item of the repackaged Baidu content SDK (the stand-in never serves one).
package sky;

import android.view.View;

import java.util.List;

public interface CpuResponse {
    String getType();

    String getTitle();

    String getAuthor();

    String getBrandName();

    String getUpdateTime();

    String getThumbUrl();

    int getPlayCounts();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void onImpression(View view);

    void handleClick(View view);
}
