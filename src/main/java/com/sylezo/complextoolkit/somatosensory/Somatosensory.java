/*
 * Detects shakes from the default accelerometer and reports them to one EventListener.
 * setOnShakeListener stores the listener, gets the sensor service and registers the inner
 * SensorEventListener at game rate. unregisterListener needs setOnShakeListener called first,
 * since mSensorManager is set only there. Readings closer than UPDATE_INTERVAL_TIME ms to the last
 * accepted one are dropped. The change in x, y and z since that reading becomes a speed, which is
 * compared with SHAKE. setShakeCoefficient and setOpen can change the threshold and the gate while
 * listening.
 */
package com.sylezo.complextoolkit.somatosensory;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class Somatosensory {
    private Context context;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private EventListener event;
    private int SHAKE = 4500;
    private int UPDATE_INTERVAL_TIME = 70;
    private boolean isOpen = true;
    // 傳感器
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    private double mSpeed;
    /**
     * mLastUpdateTime and the last values start at 0, so the first event sees a huge interval and
     * a near-zero speed; it mostly seeds these fields.
     */
    private long mLastUpdateTime;

    // 重力感应监听器
    private SensorEventListener SensorListener = new SensorEventListener() {

        // 重力感应器感应获得变化数据
        public void onSensorChanged(SensorEvent event) {
            // 现在检测时间
            long currentUpdateTime = System.currentTimeMillis();
            // 两次检测的时间间隔
            long timeInterval = currentUpdateTime - mLastUpdateTime;
            // 判断是否达到了检测时间间隔
            if (timeInterval < UPDATE_INTERVAL_TIME)
                return;
            // 现在的时间变成last时间
            mLastUpdateTime = currentUpdateTime;

            // 获得x,y,z坐标
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // 获得x,y,z的变化值
            float deltaX = x - mLastX;
            float deltaY = y - mLastY;
            float deltaZ = z - mLastZ;

            mLastX = x;
            mLastY = y;
            mLastZ = z;

            // 计算摇晃速度
            mSpeed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                    * deltaZ)
                    / timeInterval * 10000;

            // 达到速度阀值，发出提示
            if (mSpeed >= SHAKE) {
                // Speed is the change per millisecond scaled by 10000: a change of 3 over 70 ms
                // gives about 429, so the default 4500 needs a change near 31.5 within 70 ms.
                if(isOpen) {
                    Log.d("TAG","isOpen");
                    // isOpen is always true here, and event was set before the sensor listener was
                    // registered.
                    Somatosensory.this.event.listener(isOpen);
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public Somatosensory(Context context) {
        this.context = context;
        init();
    }

    public void setOnShakeListener(EventListener event) {
        this.event = event;
        mSensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);// 获得传感器实例
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 获得加速度传感器
        mSensorManager.registerListener(SensorListener, mSensor,
                SensorManager.SENSOR_DELAY_GAME);// 注册加速度监听器
    }

    public void unregisterListener() {
        mSensorManager.unregisterListener(SensorListener);// 取消监听
    }

    private void init() {

    }

    /**
     * Returns this for chaining; a lower number lets smaller movements count as a shake.
     */
    public Somatosensory setShakeCoefficient(int number) {
        SHAKE = number;
        return this;
    }

    /**
     * False only silences the callback; the sensor keeps delivering events.
     */
    public void setOpen(boolean is) {
        isOpen = is;
    }
}
