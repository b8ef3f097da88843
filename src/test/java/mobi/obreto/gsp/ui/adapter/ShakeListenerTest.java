package mobi.obreto.gsp.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Shake detection of the shake screen: a still phone never shakes, a sharp move does, and stop() stops listening. */
@RunWith(RobolectricTestRunner.class)
public class ShakeListenerTest {

    @Test
    public void sharpMoveShakesStillPhoneDoesNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);

        final int[] shakes = {0};
        ShakeListener listener = new ShakeListener(context);
        listener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                shakes[0]++;
            }
        });

        send(sensors, accelerometer, 0f, 0f, 9.8f);
        Thread.sleep(100);
        send(sensors, accelerometer, 0.1f, 0f, 9.8f);
        assertEquals(0, shakes[0]);

        Thread.sleep(100);
        send(sensors, accelerometer, 200f, 0f, 9.8f);
        assertEquals(1, shakes[0]);

        listener.stop();
        assertFalse(sensors.hasListener(listener));
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float x, float y, float z) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }
}
