// The start: runs the app's launcher activity under Robolectric (the Android host here) against the
// API stand-in on loopback, and writes a PNG of its screen to target/start-screen.png.
package apistub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torreren.metrotvnetwork.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start();
        try {
            View screen = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
            shadowOf(getMainLooper()).idle();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
