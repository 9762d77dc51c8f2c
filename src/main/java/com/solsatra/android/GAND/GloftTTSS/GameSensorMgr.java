/*
 * Forwards accelerometer, gyroscope and orientation-sensor readings to native code, remapping axes
 * by OS version, device model and the activity's requested orientation. onResume calls
 * initSensors, which looks up the default sensors, reports to native code which ones are usable
 * and logs the sensor list, and then registers each sensor found at SENSOR_DELAY_GAME. onStop
 * unregisters everything. Gyroscope rates are integrated over event timestamps into gyroAngles,
 * and each event sends native code only the change since previousGyroAngles. The static
 * lastTimestamp holds 0 when no earlier sample exists.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class GameSensorMgr implements SensorEventListener {
	private static final boolean	debugEnabled				= true;
	private static final boolean	traceEnabled				= true;
	private static final boolean	loggingEnabled				= true;
	/**
	 * Turns nanosecond timestamp differences into seconds, e.g. 16,000,000 ns * 1e-9 = 0.016 s.
	 */
	private static final float		nanosecondsToSeconds		= 1 / 1000000000.0f;
	private static SensorManager	sensorManager				= null;
	private static Sensor			accelerometer				= null;
	private static Sensor			gyroscope					= null;
	private static Sensor			orientationSensor			= null;
	/**
	 * Allocated lazily as a 2x3 array: row GYRO_STATE_CURRENT holds the last accepted reading and
	 * row GYRO_STATE_ACCUM holds running per-axis sums. It is static, so all instances share it.
	 */
	private static float[][]		filterState					= null;
	private static final int		GYRO_STATE_CURRENT			= 0;
	private static final int		GYRO_STATE_ACCUM			= 1;
	private static final int		GYRO_STATE_COUNT			= 2;
	private static final int		XYZ_SIZE					= 3;

	/**
	 * True once at least one registerListener call has returned true since the last reset;
	 * unregisterSensorListeners acts only while it is set.
	 */
	private boolean					anySensorRegistered;
	/**
	 * Running per-axis integral of gyroscope rate times elapsed seconds.
	 */
	private final float[]			gyroAngles					= new float[XYZ_SIZE];
	/**
	 * The integral as of the last gyroscope dispatch; subtracting it sends native code only the
	 * increment from each event.
	 */
	private final float[]			previousGyroAngles			= new float[XYZ_SIZE];
	private static long				lastTimestamp				= 0;

	/**
	 * Brings the angle into [-2π, 2π] by adding or subtracting whole turns. For example, 7.0
	 * becomes 7.0 - 6.2832 = 0.7168, while -5.0 is already in range and is returned unchanged.
	 */
	private static float GetNormalizedAngle(float angle) {
		while (angle < -3.14159265f * 2) {
			angle += 3.14159265f * 2;
		}
		while (angle > 3.14159265f * 2) {
			angle -= 3.14159265f * 2;
		}

		return angle;
	}

	/**
	 * Scales the event values in place and drops readings where no axis moved more than epsilon
	 * from the last accepted reading. Otherwise it stores the reading as the new reference, adds
	 * only the axes that moved to their sums, and sends nativeGyroscope the negated sums.
	 */
	private void processRotationEvent(SensorEvent sensorEvent) {
		float x, y, z;

		if (filterState == null) {
			filterState = new float[GYRO_STATE_COUNT][XYZ_SIZE];
			for (int i = 0; i < GYRO_STATE_COUNT; ++i) {
				for (int n = 0; n < XYZ_SIZE; ++n) {
					filterState[i][n] = 0;
				}
			}
		}

		float convertFactor = 0.0f;
		float convertEpsilon = 0.0f;

		// On SDK 8 and below the epsilon is coarser (0.2), and the sums are later converted at
		// half a degree per unit.
		if (android.os.Build.VERSION.SDK_INT <= 8) {// only for androids v 2.2
													// and below
			convertFactor = 0.15151516f;
			convertEpsilon = 0.2f;
		} else {
			convertFactor = 0.06666667f; // 1/15
			convertEpsilon = 1.0f / 1000.0f;
		}

		// the event values are scaled in place
		sensorEvent.values[0] *= convertFactor;
		sensorEvent.values[1] *= convertFactor;
		sensorEvent.values[2] *= convertFactor;

		x = sensorEvent.values[0];
		y = sensorEvent.values[1];
		z = sensorEvent.values[2];

		float deltaX = x - filterState[GYRO_STATE_CURRENT][0];
		float deltaY = y - filterState[GYRO_STATE_CURRENT][1];
		float deltaZ = z - filterState[GYRO_STATE_CURRENT][2];

		// A change on any single axis is enough to accept the whole reading as the new reference.
		if (deltaX < -convertEpsilon || deltaX > convertEpsilon
				|| deltaY > convertEpsilon || deltaY < -convertEpsilon
				|| deltaZ > convertEpsilon || deltaZ < -convertEpsilon) {

			filterState[GYRO_STATE_CURRENT][0] = x;
			filterState[GYRO_STATE_CURRENT][1] = y;
			filterState[GYRO_STATE_CURRENT][2] = z;

			// With epsilon 0.001, a move of x from 0.2 to 0.2005 (delta 0.0005) updates the
			// reference but adds nothing to the x sum.
			if (deltaX < -convertEpsilon || deltaX > convertEpsilon) {
				filterState[GYRO_STATE_ACCUM][0] += x;
			}
			if (deltaY < -convertEpsilon || deltaY > convertEpsilon) {
				filterState[GYRO_STATE_ACCUM][1] += y;
			}
			if (deltaZ < -convertEpsilon || deltaZ > convertEpsilon) {
				filterState[GYRO_STATE_ACCUM][2] += z;
			}

			// The Z sum goes into tmpX and the X sum into tmpZ, both negated; the swapped argument
			// order in the call below undoes this, so native code receives (-sumX, -sumY, -sumZ).
			float tmpX = 0 - filterState[GYRO_STATE_ACCUM][2];
			float tmpY = 0 - filterState[GYRO_STATE_ACCUM][1];
			float tmpZ = 0 - filterState[GYRO_STATE_ACCUM][0];

			if (android.os.Build.VERSION.SDK_INT <= 8) {

				tmpX *= 0.00872664625f;// half a degree in radians
				tmpZ *= 0.00872664625f;
				tmpY *= 0.00872664625f;
			}

			tmpX = GetNormalizedAngle(tmpX);
			tmpY = GetNormalizedAngle(tmpY);
			tmpZ = GetNormalizedAngle(tmpZ);

			nativeGyroscope(tmpZ, tmpY, tmpX);
		}
	}

	private static native void nativeAccelerator(float x, float y, float z);

	private static native void nativeGyroscope(float x, float y, float z);

	private static native void nativeOrientation(float x, float y, float z);

	private static native void nativeRotationMatrix(float[] rotationMatrix,
			int offset);

	private static native void nativeSetGyroscopeAvailable(
			boolean gyroscopeAvailable);

	private static native void nativeSetAccelerometerAvailable(
			boolean accelerometerAvailable);

	/**
	 * Resets anySensorRegistered and only detects sensors; registration happens afterwards in
	 * onResume.
	 */
	private void initSensors() {
		anySensorRegistered = false;
		sensorManager = (SensorManager) Game.s_instance
				.getSystemService(Context.SENSOR_SERVICE);
		// First sensor tests
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		boolean hasAccel = accelerometer != null;

		// On these two models native code is told the accelerometer is unavailable, but onResume
		// still registers it when the sensor exists.
		if (android.os.Build.MODEL.equalsIgnoreCase("SHW-M130L")) {
			hasAccel = false;
		}

		if (android.os.Build.MODEL.equalsIgnoreCase("samsung-sgh-i897")) {
			hasAccel = false;
		}

		nativeSetAccelerometerAvailable(hasAccel);

		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		if (gyroscope != null) {
			// The match is a case-insensitive substring test on the sensor name; a match marks the
			// gyroscope unusable for native code.
			boolean buggedGyro = gyroscope.getName().toUpperCase()
					.indexOf("L3G4200 GYRO") != -1;
			nativeSetGyroscopeAvailable(!buggedGyro);
		} else {
			nativeSetGyroscopeAvailable(false);
		}

		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (sensorManager != null) {
			List<Sensor> allSensors = sensorManager
					.getSensorList(Sensor.TYPE_ALL);

			// All three flags are constant true, so this logging always runs.
			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "--- Output available sensor list:");
			}

			for (final Iterator<Sensor> i = allSensors.iterator(); i.hasNext();) {
				final Sensor sensor = i.next();

				int type = sensor.getType();

				// For each proximity entry, this listener is unregistered from the default
				// proximity sensor, not from that particular entry.
				if (type == Sensor.TYPE_PROXIMITY) {
					sensorManager.unregisterListener(this,
							sensorManager.getDefaultSensor(type));
				}

				if (loggingEnabled || (debugEnabled && traceEnabled)) {
					Log.i("GAME", "... sensors type: " + type);
				}
			}

			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "...done");
			}
		}
	}

	/**
	 * Runs the same detection as initSensors and then registers each sensor found, OR-ing the
	 * registration results into anySensorRegistered.
	 */
	private void registerSensorListeners() {
		anySensorRegistered = false;
		sensorManager = (SensorManager) Game.s_instance
				.getSystemService(Context.SENSOR_SERVICE);
		// First sensor tests
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		boolean hasAccel = accelerometer != null;

		if (android.os.Build.MODEL.equalsIgnoreCase("SHW-M130L")) {
			hasAccel = false;
		}

		if (android.os.Build.MODEL.equalsIgnoreCase("samsung-sgh-i897")) {
			hasAccel = false;
		}

		nativeSetAccelerometerAvailable(hasAccel);

		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		if (gyroscope != null) {
			boolean gyroSupported = gyroscope.getName().toUpperCase()
					.indexOf("L3G4200 GYRO") == -1;
			nativeSetGyroscopeAvailable(gyroSupported);
		} else {

			nativeSetGyroscopeAvailable(false);

		}

		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (sensorManager != null) {
			List<Sensor> allSensors = sensorManager
					.getSensorList(Sensor.TYPE_ALL);

			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "--- Output available sensor list:");
			}

			for (final Iterator<Sensor> i = allSensors.iterator(); i.hasNext();) {
				final Sensor sensor = i.next();

				int type = sensor.getType();

				if (type == Sensor.TYPE_PROXIMITY) {
					sensorManager.unregisterListener(this,
							sensorManager.getDefaultSensor(type));
				}

				if (loggingEnabled || (debugEnabled && traceEnabled)) {
					Log.i("GAME", "... sensors type: " + type);
				}
			}

			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "...done");
			}
		}

		// The |= keeps the flag true if any of the three registrations succeeds.
		if (accelerometer != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}

		if (gyroscope != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					gyroscope, SensorManager.SENSOR_DELAY_GAME);

		}

		if (orientationSensor != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					orientationSensor, SensorManager.SENSOR_DELAY_GAME);
		}

	}

	private void unregisterSensorListeners() {
		if (loggingEnabled || (debugEnabled && traceEnabled)) {
			Log.i("GAME", "GameUnregisterListeners:  m_anySensorRegistered = "
					+ anySensorRegistered);
		}
		// Unregisters everything only after a successful registration. Clearing the flag makes
		// repeated calls do nothing. The first gyroscope event after the next registration only
		// stores its timestamp again.
		if (anySensorRegistered) {
			anySensorRegistered = false;
			sensorManager.unregisterListener(this);
			lastTimestamp = 0;
		}
	}

	/**
	 * Logs every sensor type and unregisters this listener from the default proximity sensor, the
	 * same steps as the loop in initSensors.
	 */
	private void logAvailableSensors() {
		if (sensorManager != null) {
			List<Sensor> allSensors = sensorManager
					.getSensorList(Sensor.TYPE_ALL);

			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "--- Output available sensor list:");
			}

			for (final Iterator<Sensor> i = allSensors.iterator(); i.hasNext();) {
				final Sensor sensor = i.next();

				int type = sensor.getType();

				if (type == Sensor.TYPE_PROXIMITY) {
					sensorManager.unregisterListener(this,
							sensorManager.getDefaultSensor(type));
				}

				if (loggingEnabled || (debugEnabled && traceEnabled)) {
					Log.i("GAME", "... sensors type: " + type);
				}
			}

			if (loggingEnabled || (debugEnabled && traceEnabled)) {
				Log.i("GAME", "...done");
			}
		}
	}

	/**
	 * This class is not an Activity, so onResume, onStop and onPause are plain methods that the
	 * owner must call. Calling onResume re-runs detection and then registers the three sensors if
	 * present.
	 */
	protected final void onResume() {
		if (debugEnabled && traceEnabled) {
			Log.i("GAME", "  Sensor onResume");
		}
		initSensors();
		if (accelerometer != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}

		if (gyroscope != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					gyroscope, SensorManager.SENSOR_DELAY_GAME);

		}

		if (orientationSensor != null) {
			anySensorRegistered |= sensorManager.registerListener(this,
					orientationSensor, SensorManager.SENSOR_DELAY_GAME);
		}

	}

	protected final void onStop() {
		if (debugEnabled && traceEnabled) {
			Log.i("GAME", "  Sensor onStop");
		}

		unregisterSensorListeners();

	}

	/**
	 * Only logs; listeners stay registered until onStop.
	 */
	protected static void onPause() {
		if (debugEnabled && traceEnabled) {
			Log.i("GAME", "  Sensor onPause");
		}
	}

	/**
	 * Accuracy changes are ignored.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Null events are ignored. SDK 11–13 uses one fixed axis mapping with no lock; every other SDK
	 * runs under a lock on this object, where any exception is printed and the event dropped.
	 */
	public void onSensorChanged(SensorEvent event) {

		if (event != null) {
			if (android.os.Build.VERSION.SDK_INT > 10
					&& android.os.Build.VERSION.SDK_INT < 14) {
				// Sends (values[1], -values[0], values[2]), which swaps X and Y and negates the
				// new Y.
				if (event.sensor == accelerometer) {
					nativeAccelerator(event.values[1], -event.values[0],
							event.values[2]);
				}

				else if (event.sensor == gyroscope) {

					// Timestamps 1,000,000,000 and 1,016,000,000 give dT = 0.016 s, so a rate of 2
					// on values[1] adds 0.032 to gyroAngles[0].
					if (lastTimestamp != 0) {
						final float dT = (event.timestamp - lastTimestamp)
								* nanosecondsToSeconds;

						gyroAngles[0] += event.values[1] * dT;
						gyroAngles[1] -= event.values[0] * dT;
						gyroAngles[2] += event.values[2] * dT;
						if (Game.s_instance.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
							// In reverse landscape X and Y are sent as new minus old and Z as old
							// minus new; in the other branch all three are old minus new.
							nativeGyroscope(-previousGyroAngles[0]
									+ gyroAngles[0], -previousGyroAngles[1]
									+ gyroAngles[1], previousGyroAngles[2]
									- gyroAngles[2]);

						} else {
							nativeGyroscope(previousGyroAngles[0]
									+ -gyroAngles[0], previousGyroAngles[1]
									+ -gyroAngles[1], previousGyroAngles[2]
									- gyroAngles[2]);
						}
						// Storing the current integral means the next event sends only its own
						// increment.
						previousGyroAngles[0] = gyroAngles[0];
						previousGyroAngles[1] = gyroAngles[1];
						previousGyroAngles[2] = gyroAngles[2];
					}

					// Updated on every gyroscope event, so the first event after a reset only
					// seeds the timestamp.
					lastTimestamp = event.timestamp;

				}

				else if (event.sensor == orientationSensor) {
					// Sends (values[0], values[2], -values[1]).
					nativeOrientation(event.values[0], event.values[2],
							-event.values[1]);
				}
			} else {
				try {
					synchronized (this) {
						if (event.sensor == accelerometer) {
							// In reverse landscape X and Y are negated and Z is passed unchanged.
							if (Game.s_instance.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
								nativeAccelerator(-event.values[0],
										-event.values[1], event.values[2]);
							} else {
								nativeAccelerator(event.values[0],
										event.values[1], event.values[2]);
							}

						}

						else if (event.sensor == gyroscope) {

							// SDK 10 on model SHW-M180S uses the same swapped axes as the SDK
							// 11–13 path, but the signs of the X and Y increments are the reverse
							// of that path for each orientation.
							if ((android.os.Build.VERSION.SDK_INT == 10)
									&& android.os.Build.MODEL
											.equalsIgnoreCase("SHW-M180S")) {

								if (lastTimestamp != 0) {
									final float dT = (event.timestamp - lastTimestamp)
											* nanosecondsToSeconds;

									gyroAngles[0] += event.values[1] * dT;
									gyroAngles[1] -= event.values[0] * dT;
									gyroAngles[2] += event.values[2] * dT;

									if (Game.s_instance.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
										nativeGyroscope(
												previousGyroAngles[0]
														- gyroAngles[0],
												previousGyroAngles[1]
														- gyroAngles[1],
												previousGyroAngles[2]
														- gyroAngles[2]);
									} else {
										nativeGyroscope(
												-previousGyroAngles[0]
														+ gyroAngles[0],
												-previousGyroAngles[1]
														+ gyroAngles[1],
												previousGyroAngles[2]
														- gyroAngles[2]);
									}
									previousGyroAngles[0] = gyroAngles[0];
									previousGyroAngles[1] = gyroAngles[1];
									previousGyroAngles[2] = gyroAngles[2];
								}

								lastTimestamp = event.timestamp;

							} else {

								if (lastTimestamp != 0) {
									final float dT = (event.timestamp - lastTimestamp)
											* nanosecondsToSeconds;

									// On other devices the axes are integrated without swapping or
									// negation.
									gyroAngles[0] += event.values[0] * dT;
									gyroAngles[1] += event.values[1] * dT;
									gyroAngles[2] += event.values[2] * dT;

									// In reverse landscape X and Y are sent as new minus old;
									// otherwise all three axes are old minus new.
									if (Game.s_instance.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
										nativeGyroscope(
												-previousGyroAngles[0]
														+ gyroAngles[0],
												-previousGyroAngles[1]
														+ gyroAngles[1],
												previousGyroAngles[2]
														- gyroAngles[2]);
									} else {
										nativeGyroscope(
												previousGyroAngles[0]
														- gyroAngles[0],
												previousGyroAngles[1]
														- gyroAngles[1],
												previousGyroAngles[2]
														- gyroAngles[2]);
									}
									previousGyroAngles[0] = gyroAngles[0];
									previousGyroAngles[1] = gyroAngles[1];
									previousGyroAngles[2] = gyroAngles[2];
								}

								lastTimestamp = event.timestamp;

							}

						}

						else if (event.sensor == orientationSensor) {
							// Orientation values are passed through unchanged on this path.
							nativeOrientation(event.values[0],
									event.values[1], event.values[2]);
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
