package stark.common.base;

import androidx.annotation.Nullable;

/**
 * HttpApi calls it on the main thread, with success true exactly when userData is not null.
 */
public interface RetCallback {
    /** @param userData the result, or null when the call failed and msg says why */
    void onResult(boolean success, String msg, @Nullable Object userData);
}
