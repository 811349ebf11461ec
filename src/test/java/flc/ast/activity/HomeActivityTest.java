/*
 * Opens the home screen and checks that every listed entry text appears somewhere in its view
 * tree. Each entry text doubles as the assertion message, so a failing run names the missing
 * entry.
 */
package flc.ast.activity;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.Ui;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void showsAnEntryForEachScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        for (String entry : new String[]{"猜谜语", "俗语", "绕口令", "计算器", "我的收藏", "翻译", "文字识别", "植物识别", "节拍器", "节奏训练", "发送文件", "接收文件", "传输记录", "春日踏青好去处", "旧物改造手记"}) {
            assertNotNull(entry, Ui.findText(root, entry));
        }
    }
}
