/*
 * Robolectric tests that put each adapter into a RecyclerView inside a bare Activity, wait until
 * the expected number of rows is laid out, and then read views out of those rows. MapAdapter rows
 * are checked for the place name and for the distance joined to the address snippet with "·". The
 * distance is expected in metres below a kilometre and in kilometres with one decimal above it.
 * IndicatorAdapter rows are checked for which drawable each dot was created from.
 */
package flc.ast.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.jjzsbk.fulls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import flc.ast.Ui;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {

    private static RecyclerView show(RecyclerView.Adapter<?> adapter, int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Without being the content view the list is never measured or laid out, so no rows would
        // be created and the wait below would not end.
        activity.setContentView(list);
        Ui.until(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void mapRowShowsNameThenDistanceAndSnippet() {
        PoiItem near = new PoiItem("人民公园", "南京西路231号");
        // Distances are in metres: 850 is expected as "850m", and 12345 as "12.3km" (12.345 km
        // shown to one decimal).
        near.setDistance(850);
        PoiItem far = new PoiItem("博物馆", "人民大道201号");
        far.setDistance(12345);
        MapAdapter adapter = new MapAdapter();
        adapter.setList(Arrays.asList(near, far));
        RecyclerView list = show(adapter, 2);
        assertEquals("人民公园", ((TextView) list.getChildAt(0).findViewById(R.id.tvMapItemName)).getText().toString());
        assertEquals("850m·南京西路231号", ((TextView) list.getChildAt(0).findViewById(R.id.tvMapItemAddress)).getText().toString());
        assertEquals("12.3km·人民大道201号", ((TextView) list.getChildAt(1).findViewById(R.id.tvMapItemAddress)).getText().toString());
    }

    @Test
    public void indicatorMarksOnlyTheSelectedDot() {
        IndicatorAdapter adapter = new IndicatorAdapter();
        // Set before setList, so the rows are bound with position 1 already selected.
        adapter.selectedPosition = 1;
        adapter.setList(Arrays.asList(0, 1, 2));
        RecyclerView list = show(adapter, 3);
        for (int i = 0; i < 3; i++) {
            ImageView dot = list.getChildAt(i).findViewById(R.id.ivIndicatorItemImg);
            // getCreatedFromResId gives the drawable resource the image was loaded from, so
            // exactly dot 1 must use the selected shape and the others the unselected one.
            assertEquals(i == 1 ? R.drawable.shape_indic_sel : R.drawable.shape_indic_not_sel,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }
}
