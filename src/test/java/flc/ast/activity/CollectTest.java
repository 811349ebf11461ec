/*
 * Exercises collecting the home lists' resources. openDetail builds a new home screen, waits for
 * the list to load, clicks a row and builds RecDetailActivity from the started intent, so each
 * opened detail shows whatever FileRecordStore holds at that moment. Collect state is checked
 * through icon resource ids, on the detail screen, on the home rows after returning, and in
 * CollectActivity's grid. A test starts with no stored collection.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjzsbk.fulls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.Ui;
import flc.ast.utils.FileRecordStore;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /** Opens the detail of the home list's resource at this row of this list. */
    private static RecDetailActivity openDetail(int listId, int row) {
        // A new home screen each time, so a reopened detail shows the stored state and not state
        // still held by the screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(listId);
        // The list fills off the main thread; waiting for more than `row` children makes
        // getChildAt(row) exist.
        Ui.until(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(RecDetailActivity.class, intent).setup().get();
    }

    /**
     * Gives the drawable resource id an image was set from; the icons carry the collect state.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectTwoThenRemoveThemFromTheCollection() {
        RecDetailActivity first = openDetail(R.id.rvRecommend, 0);
        // Row 0 of the recommend list opens spring.html from the app's assets in the WebView.
        assertEquals("春日踏青好去处", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("file:///android_asset/res/spring.html", shadowOf((android.webkit.WebView) first.findViewById(R.id.webView)).getLastLoadedUrl());
        Ui.tap(first.findViewById(R.id.ivCollect));
        assertEquals(R.drawable.shoucang2, icon(first.findViewById(R.id.ivCollect)));
        Ui.tap(openDetail(R.id.rvUpdate, 1).findViewById(R.id.ivCollect));
        // Reopening row 0 on a new screen still shows it collected, so the state was stored.
        assertEquals(R.drawable.shoucang2, icon(openDetail(R.id.rvRecommend, 0).findViewById(R.id.ivCollect)));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, Ui.openFromHome("我的收藏")).setup().get();
        RecyclerView grid = collect.findViewById(R.id.rvCollectList);
        Ui.until(() -> grid.getChildCount() == 2);
        // Grid cells follow collecting order: the update list's item, collected second, is cell 1.
        assertEquals("旧物改造手记", ((TextView) grid.getChildAt(1).findViewById(R.id.tvUpdateItemTitle)).getText().toString());
        // Uncollecting in the grid removes the cell, and the remaining item moves to cell 0.
        Ui.tap(grid.getChildAt(0).findViewById(R.id.ivUpdateItemCollect));
        Ui.until(() -> grid.getChildCount() == 1);
        assertEquals("旧物改造手记", ((TextView) grid.getChildAt(0).findViewById(R.id.tvUpdateItemTitle)).getText().toString());
        Ui.tap(grid.getChildAt(0).findViewById(R.id.ivUpdateItemCollect));
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tvCollectNoData).getVisibility());
        // After the last removal the store holds an empty list, unlike the null at the start of a
        // test with nothing collected.
        assertEquals(0, FileRecordStore.getCollectList().size());
    }

    @Test
    public void uncollectFromTheDetailScreen() {
        RecDetailActivity detail = openDetail(R.id.rvUpdate, 0);
        TextView count = detail.findViewById(R.id.tvCollectNum);
        String before = count.getText().toString();
        // Two taps collect and then uncollect, so the count returns to its old text and the icons
        // go back to the uncollected ones.
        Ui.tap(detail.findViewById(R.id.ivCollect));
        Ui.tap(detail.findViewById(R.id.ivCollect));
        assertEquals(before, count.getText().toString());
        assertEquals(R.drawable.sc1, icon(detail.findViewById(R.id.ivCollectState)));
        assertEquals(0, FileRecordStore.getCollectList().size());
        assertEquals(R.drawable.shoucang1, icon(openDetail(R.id.rvUpdate, 0).findViewById(R.id.ivCollect)));
    }

    /** From this home screen, opens 夜空观星入门, taps collect, and comes back. */
    private static void toggleAndComeBack(ActivityController<HomeActivity> home, RecyclerView list) {
        // Row 1 is clicked, then home is paused and stopped as when the detail screen covers it;
        // after the tap on collect the detail is destroyed and home runs restart, start and
        // resume.
        list.getChildAt(1).performClick();
        home.pause().stop();
        ActivityController<RecDetailActivity> detail = Robolectric.buildActivity(RecDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        Ui.tap(detail.get().findViewById(R.id.ivCollect));
        detail.pause().stop().destroy();
        home.restart().start().resume();
    }

    @Test
    public void homeRowShowsWhetherItIsCollected() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.rvRecommend);
        Ui.until(() -> list.getChildCount() > 1);
        toggleAndComeBack(home, list);
        // The row's icon may refresh after onResume returns, so the test waits for sc2, while row
        // 0 stays at sc1.
        Ui.until(() -> icon(list.getChildAt(1).findViewById(R.id.ivRecommendItemCollect)) == R.drawable.sc2);
        assertEquals(R.drawable.sc1, icon(list.getChildAt(0).findViewById(R.id.ivRecommendItemCollect)));
        // A new home screen also shows row 1 collected, read from the store.
        RecyclerView fresh = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.rvRecommend);
        Ui.until(() -> fresh.getChildCount() > 1 && icon(fresh.getChildAt(1).findViewById(R.id.ivRecommendItemCollect)) == R.drawable.sc2);
        // A second toggle uncollects it, and the row returns to sc1.
        toggleAndComeBack(home, list);
        Ui.until(() -> icon(list.getChildAt(1).findViewById(R.id.ivRecommendItemCollect)) == R.drawable.sc1);
    }

    @Test
    public void shareOffersTheAddress() {
        RecDetailActivity detail = openDetail(R.id.rvRecommend, 1);
        Ui.tap(detail.findViewById(R.id.ivShare));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share intent is wrapped in a chooser, which carries it in EXTRA_INTENT; the shared
        // text is row 1's asset address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file:///android_asset/res/stars.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyCollectionShowsTheNoDataText() {
        // Nothing has been collected yet, so the store has no list at all.
        assertNull(FileRecordStore.getCollectList());
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tvCollectNoData).getVisibility());
    }
}
