/*
 * Sums each duplicate-file group's size through MediumSizeMapper and stores the result in the
 * "file_repeat" SizeHolder of the owner's binding. Groups of 100 and 250 give 350, and an empty
 * list gives 0. If the key is absent, the sum is dropped.
 */
package app.function.tools;

import androidx.lifecycle.Observer;

import filemodels.DuplicateFileGroup;

import java.util.List;

public final class RepeatSizeObserver implements Observer<List<DuplicateFileGroup>> {
    public final FileCategoryFragment owner;

    @Override
    public void onChanged(List<DuplicateFileGroup> it) {
        long sum = it.stream().mapToLong(MediumSizeMapper.INSTANCE).sum();

        ToolsPageHolder.SizeHolder sizeHolder = (ToolsPageHolder.SizeHolder) owner.binding.mSubItems.get("file_repeat");
        if (sizeHolder != null) {
            sizeHolder.totalSize = sum;
        }
    }

    public RepeatSizeObserver(FileCategoryFragment owner) {
        this.owner = owner;
    }
}
