package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class e {
    @NonNull
    public static Executor a(ThreadConfig threadConfig) {
        // No fallback is given, so the background executor option must be set.
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }

    @Nullable
    public static Executor b(ThreadConfig threadConfig, Executor executor) {
        // Returns the given executor when no background executor is configured.
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }
}
