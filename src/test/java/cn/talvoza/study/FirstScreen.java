/*
 * Launches MainActivity under Robolectric at a fixed phone size with native drawing. It waits
 * until the main content holder has a child, then draws the whole window into a bitmap and saves
 * it as a PNG. It then prints every visible text on the screen. show drives this flow and hands
 * the decor view to printTexts, which walks the view tree depth first. Nothing is asserted: the
 * output is the file and the console lines.
 */
package cn.talvoza.study;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.talvoza.study.ui.MainActivity;

/**
 * Starts the app as a phone does and shows its first screen: writes target/first-screen.png and
 * prints the texts on it. Run with the README's command (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstScreen {
    @Test
    public void show() throws Exception {
        MainActivity activity = AppTestSupport.launch();
        // Both checks are needed because the holder can exist before any fragment is added to it;
        // drawing at that point would capture an empty screen.
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.main_content) != null
                && ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it follows the configured 360x640 dp
        // screen at xhdpi's 2x density, roughly 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first screen: " + file.getAbsolutePath());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins; empty text falls back to the hint in brackets, for example "[Password]";
            // with no hint the result is "" and nothing is printed.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint() == null ? "" : "[" + text.getHint() + "]");
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
