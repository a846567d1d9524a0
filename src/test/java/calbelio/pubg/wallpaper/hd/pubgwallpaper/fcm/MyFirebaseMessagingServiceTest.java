package calbelio.pubg.wallpaper.hd.pubgwallpaper.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static List<Notification> receive(String... keysAndValues) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageShowsNotificationOpeningMain() {
        List<Notification> shown = receive("title", "New wallpapers", "message", "Ten%20new%20images");
        assertEquals(1, shown.size());
        assertEquals("New wallpapers", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Ten new images", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void statusThreeOrNoTitleShowsNothing() {
        assertEquals(0, receive("title", "t", "message", "m", "status", "3").size());
        assertEquals(0, receive("message", "m").size());
    }
}
