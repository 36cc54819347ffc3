/*
 * Stateless shared ToLongFunction that reads a DuplicateFileGroup's size, which RepeatSizeObserver
 * uses to sum the groups. An argument of any other type fails the cast.
 */
package app.function.tools;

import filemodels.DuplicateFileGroup;

import java.util.function.ToLongFunction;

public final class MediumSizeMapper implements ToLongFunction {
    public static final MediumSizeMapper INSTANCE = new MediumSizeMapper();

    @Override
    public final long applyAsLong(Object object) {
        DuplicateFileGroup duplicateFileGroup  = (DuplicateFileGroup) object;
        return duplicateFileGroup.size;
    }
}
