/*
 * Runs a chosen activity headless and dumps what it shows. The activity class comes from a system
 * property, and an optional order JSON file is parsed by Gson into the Receipt extra. Robolectric
 * then creates and resumes the activity, and the finished decor view is walked for text and drawn
 * into a PNG.
 */
package co.tallato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.sdk.model.common.Order;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Not a test: starts the activity named by the property "activity" (default: the launcher) under
 * Robolectric, with the Order of the JSON file named by "order" under "Receipt"; prints the
 * visible texts and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // asSubclass rejects a class that is not an Activity by throwing ClassCastException.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity", MainActivity.class.getName()))
                .asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String order = System.getProperty("order");
        if (order != null) {
            intent.putExtra("Receipt", new Gson().fromJson(Files.readString(Path.of(order)), Order.class));
        }
        // setup() takes the activity through create, start and resume, and idling the main looper
        // runs anything those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap is sized to the laid-out decor view; Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; PNG ignores the quality argument.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A GONE or INVISIBLE view ends the walk for its whole subtree, so hidden texts are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The walk is depth-first, parent before children. Empty texts are skipped, and buttons
        // print too since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
