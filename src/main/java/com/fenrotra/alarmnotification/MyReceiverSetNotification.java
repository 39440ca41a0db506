/*
 * Builds and posts a status-bar notification when a broadcast arrives, taking the title, content
 * and ticker text from the incoming intent's extras. The text goes into a custom RemoteViews
 * layout, and tapping the notification launches a component of this app and dismisses the
 * notification. Sound is always requested, while vibration and a blue LED are added only when
 * their boolean extras are true.
 */
package com.fenrotra.alarmnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import org.zywx.wbpalmstar.widgetone.uex11459187.R;

public class MyReceiverSetNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context myContext, Intent intent) {
		//得到intent中的参数
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String tickerText = intent.getStringExtra("tickerText");
		// Absent flags fall back to false, so a sender must set them explicitly to get vibration
		// or light.
		boolean isViberate = intent.getBooleanExtra("isViberate", false);
		boolean isLed = intent.getBooleanExtra("isLed", false);
		
	    Notification notification = new Notification();
       
        // 设置通知的图标
        notification.icon = R.drawable.item_arrow_indicator;
        //设置通知的滚动提示文字
       notification.tickerText = tickerText;
        //设置通知时机
       notification.when = System.currentTimeMillis();
      //自定义布局
       RemoteViews views=new RemoteViews(myContext.getPackageName(),R.layout.mo_alipay);
       
       views.setImageViewResource(R.id.icon, R.drawable.item_arrow_indicator);
       views.setTextViewText(R.id.title, title);
       views.setTextViewText(R.id.content, content);
      
       notification.contentView=views;
    
        Intent intent1= new Intent(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setComponent(new ComponentName(myContext.getPackageName(),"com.fenrotra.alarmnotification"));
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // With request code 0 and no flags, an equal PendingIntent the system already holds is
        // reused rather than replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(myContext,0,intent1,0);
        
        notification.contentIntent =pendingIntent;
        
        //默认点击通知后通知自身取消
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //调用默认提示音
        notification.defaults |=Notification.DEFAULT_SOUND;
        //手机震动
        if (isViberate) {
        	//震动模式：先等待500毫秒，再震动500毫秒
            // The pattern alternates wait and vibrate in milliseconds and plays once.
            notification.vibrate = new long[] {500, 500};
        }
        // 使用闪光灯
        if (isLed) {
               // The light cycles 1000 ms on then 500 ms off, one blink every 1.5 seconds.
               notification.ledARGB = Color.BLUE;// 定义灯的颜色  
               notification.ledOffMS = 500;// 灭的时间  
               notification.ledOnMS = 1000;// 亮的时间  
               notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
     
        //根据id来区分不同的通知
        NotificationManager notificationManager = (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each new broadcast replaces the notification already shown instead
        // of adding another.
        notificationManager.notify(0, notification);
	}

}
