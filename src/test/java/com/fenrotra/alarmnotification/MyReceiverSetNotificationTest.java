/*
 * Robolectric tests that deliver a broadcast directly to MyReceiverSetNotification and inspect the
 * notification it posts. Each test builds extras, and send targets the receiver explicitly, runs
 * the main looper and reads back notification id 0 from the shadow NotificationManager.
 */
package com.fenrotra.alarmnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.zywx.wbpalmstar.widgetone.uex11459187.R;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverSetNotificationTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Delivery is only queued by sendBroadcast, so idling the main looper is what makes the
	 * receiver run before the notification is read.
	 */
	private Notification send(Intent extras) {
		context.sendBroadcast(extras.setClassName(context, MyReceiverSetNotification.class.getName()));
		ShadowLooper.idleMainLooper();
		return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(0);
	}

	@Test
	public void postsNotificationWithViewTapIntentVibrationAndLight() {
		Notification n = send(new Intent().putExtra("title", "T").putExtra("content", "C")
				.putExtra("tickerText", "K").putExtra("isViberate", true).putExtra("isLed", true));
		assertEquals(R.drawable.item_arrow_indicator, n.icon);
		assertEquals("K", n.tickerText);
		// Applies the RemoteViews to a throwaway parent so the title and content TextViews can be
		// read.
		View v = n.contentView.apply(context, new FrameLayout(context));
		assertEquals("T", ((TextView) v.findViewById(R.id.title)).getText());
		assertEquals("C", ((TextView) v.findViewById(R.id.content)).getText());
		// The shadow returns the Intent wrapped inside the tap PendingIntent.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_MAIN, tap.getAction());
		assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals("com.fenrotra.alarmnotification", tap.getComponent().getClassName());
		// Exact equality, so any extra flag on the tap intent fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, tap.getFlags());
		assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS, n.flags);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		assertArrayEquals(new long[] {500, 500}, n.vibrate);
		assertEquals(Color.BLUE, n.ledARGB);
	}

	@Test
	public void missingFlagsLeaveVibrationAndLightOff() {
		// With no extras, the test expects vibration and lights to be off, leaving only
		// auto-cancel among the flags.
		Notification n = send(new Intent());
		assertNull(n.vibrate);
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
	}
}
