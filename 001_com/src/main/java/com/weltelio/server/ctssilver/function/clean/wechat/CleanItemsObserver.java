/*
 * Recomputes every clean item from the cached WeChat file lists when the callback fires, then
 * publishes the refreshed list and its byte totals through the view model. Every item is marked
 * checked, so the posted total and selected sizes come out equal.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import clean.CleanItem;
import com.weltelio.server.ctssilver.function.util.Callback;

import java.util.List;

public final class CleanItemsObserver implements Callback<Boolean> {
    public final WechatCleanViewModel viewModel;

    public CleanItemsObserver(WechatCleanViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final void onResult(Boolean obj) {
        ((Boolean) obj).booleanValue();
        // A null list means no items have been posted yet. In that case no item is updated and
        // nothing is posted.
        List<CleanItem> list = (List) this.viewModel.items.getValue();
        if (list != null) {
            WechatCleanViewModel wechatCleanViewModel = this.viewModel;
            long j = 0;
            for (CleanItem cleanItem : list) {
                CleanItemCache.Companion companion = CleanItemCache.Companion;
                List<WxFileInfo> itemsByType = CleanItemCache.instance.getItemsByType(cleanItem.getType());
                long j2 = 0;
                if (!itemsByType.isEmpty()) {
                    for (WxFileInfo wxFileInfo : itemsByType) {
                        j2 += wxFileInfo.getFileSize();
                    }
                }
                cleanItem.isChecked = true;
                cleanItem.size = j2;
                cleanItem.selectedSize = j2;
                // Example: cached files of 100 and 300 bytes give size and selectedSize 400 and
                // state 2. A type with no cached files gives 0 and state 3.
                cleanItem.state = j2 > 0 ? 2 : 3;
            }
            for (CleanItem cleanItem2 : list) {
                j += cleanItem2.selectedSize;
            }
            wechatCleanViewModel.totalSize.postValue(Long.valueOf(j));
            wechatCleanViewModel.items.postValue(list);
            wechatCleanViewModel.selectedSize.postValue(Long.valueOf(j));
        }
    }
}
