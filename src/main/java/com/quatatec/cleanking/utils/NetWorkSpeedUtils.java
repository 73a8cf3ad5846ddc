/*
 * Samples the device's total received traffic once a second on a Timer thread and posts a
 * download-speed text to the given Handler as message code 100. startShowNetSpeed records a
 * starting count and time, then each tick measures the difference from the previous sample and
 * makes the new sample the baseline. cancelTask stops both the task and the timer; a cancelled
 * java.util.Timer cannot be scheduled again.
 */
package com.quatatec.cleanking.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import ad.log.core.StringDecoder;

public class NetWorkSpeedUtils {
    private Context context;
    private Handler mHandler;

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;


    /**
     * 获取当前设备上的网络总下载流量
     */
    private long getTotalRxBytes() {
        if (context == null) {
            return 0;
        }

        // Returns 0 when the platform reports counting as unsupported; otherwise integer division
        // by 1024 drops the leftover bytes, giving whole KB.
        return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB

    }

    private void showNetSpeed() {

        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // KB per second: 300 KB over 1500 ms gives 300*1000/1500 = 200.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换

        // Remainder of the same division, whose first one or two digits become the fraction text:
        // 250 KB over 1500 ms gives 166 with remainder 1000, shown as "10".
        long dec = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp));

        // Resetting the baseline makes the next tick measure only the following interval.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        // Built here on the timer thread; the Handler delivers it on its own looper thread.
        Message message = mHandler.obtainMessage();
        message.what = 100;
        if (speed == 0 && dec == 0) {
            message.obj = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (dec <= 0) {
                temp = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                if (String.valueOf(dec).length() < 2) {
                    temp = String.valueOf(dec);
                } else {
                    temp = String.valueOf(dec).substring(0, 2);
                }
            }
            message.obj = speed + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        mHandler.sendMessage(message);
    }

    private final Timer timer = new Timer();

    public TimerTask task = new TimerTask() {

        @Override
        public void run() {
            showNetSpeed();
        }
    };

    public void startShowNetSpeed() {
        // The baseline must exist before the first tick, or the first reading would count all
        // traffic since boot.
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
    }
    public void cancelTask(){
        task.cancel();
        timer.cancel();
    }
}
