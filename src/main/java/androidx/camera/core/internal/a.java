package androidx.camera.core.internal;

import android.net.wifi.ScanResult;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.thanosfisherman.wifiutils.wifiConnect.g;

/**
 * Instances hold only a tag and are shared through the four static fields, which carry tags 0 to
 * 3.
 */
public final class a implements Preview.SurfaceProvider, Function {
    public static final a b;
    public static final a c_3;
    public static final a d;
    public static final a e;
    public final int a;

    static {
        b = new a(0);
        c_3 = new a(1);
        d = new a(2);
        e = new a(3);
    }

    public a(int i) {
        this.a = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Tags 1 to 3 expect SQLite database or statement objects. Tag 0, and any unlisted tag,
        // reaches a branch that casts the input to ScanResult and returns its BSSID.
        switch (this.a) {
            case 1:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getMaximumSize());
            case 2:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
            case 3:
                return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
            case 4: {
                ScanResult result = (ScanResult) obj;
                int ignored = com.thanosfisherman.wifiutils.c.f;
                return result.BSSID;
            }
            default: {
                ScanResult result = (ScanResult) obj;
                int ignored = g.e_3;
                return result.BSSID;
            }
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Surface requests go to CameraUseCaseAdapter whatever the tag is.
        CameraUseCaseAdapter.a(surfaceRequest);
    }
}
