package app.android.update;

import com.fgs.common.update.BaseUpdateStrategy;

/**
 * Holds the update strategy a screen checks with.
 */
public class UpdateHelper<T extends BaseUpdateStrategy> {
    public final T checker;

    public UpdateHelper(T checker) {
        this.checker = checker;
    }
}
