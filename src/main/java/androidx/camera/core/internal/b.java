package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import com.thanosfisherman.wifiutils.i;

import java.util.List;

/**
 * Tag 0 keeps a Surface with its SurfaceTexture so both reach the result handler together.
 */
public final class b implements Consumer {
    public final int a;
    public final Object b;
    public final Object c;

    public b(Surface surface, SurfaceTexture surfaceTexture) {
        this.a = 0;
        this.b = surface;
        this.c = surfaceTexture;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // The consumed value must be a SurfaceRequest.Result.
                CameraUseCaseAdapter.b((Surface) this.b, (SurfaceTexture) this.c, (SurfaceRequest.Result) obj);
                return;
            default:
                i.b listener = (i.b) this.b;
                List results = (List) this.c;
                com.thanosfisherman.wifiutils.wifiConnect.b connector = (com.thanosfisherman.wifiutils.wifiConnect.b) obj;
                listener.this$0.l = connector.a(results);
                return;
        }
    }
}
