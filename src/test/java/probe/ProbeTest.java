package probe;
import android.app.Application;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test public void runs() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("app_user", app.getString(com.garvetra.app_user.R.string.app_name));
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TextView tv = new TextView(a); a.setContentView(tv);
    assertNotNull(a.getSupportFragmentManager());
  }
}
