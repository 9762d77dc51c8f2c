/* A plain stand-in for the game's native engine (libtintin), not the engine. Each native the
 * Java side declares logs "<Class>.<method>(<args>)" through android.util.Log.i with the tag
 * "ENGINE" and returns a plain value. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define J(c, m) JNICALL Java_com_solsatra_android_GAND_GloftTTSS_##c##_##m
#define B(b) ((b) ? "true" : "false")

static void say(JNIEnv *e, const char *fmt, ...) {
	char buf[512];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(buf, sizeof buf, fmt, ap);
	va_end(ap);
	jclass log = (*e)->FindClass(e, "android/util/Log");
	if (log == NULL) return;
	jmethodID i = (*e)->GetStaticMethodID(e, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	if (i == NULL) return;
	jstring tag = (*e)->NewStringUTF(e, "ENGINE"), msg = (*e)->NewStringUTF(e, buf);
	(*e)->CallStaticIntMethod(e, log, i, tag, msg);
	(*e)->DeleteLocalRef(e, tag); (*e)->DeleteLocalRef(e, msg); (*e)->DeleteLocalRef(e, log);
}

void J(Game, nativeInit)(JNIEnv *e, jclass c) { say(e, "Game.nativeInit()"); }
void J(Game, nativeOnTerminate)(JNIEnv *e, jclass c) { say(e, "Game.nativeOnTerminate()"); }
jboolean J(Game, nativeSetPhoneSupportGamepad)(JNIEnv *e, jclass c, jint a) { say(e, "Game.nativeSetPhoneSupportGamepad(%d)", a); return JNI_TRUE; }
void J(Game, nativeSetAndroidKeyCodes)(JNIEnv *e, jclass c, jint a, jint b) { say(e, "Game.nativeSetAndroidKeyCodes(%d, %d)", a, b); }
void J(Game, nativeSetDeviceHandlesScrOrientation)(JNIEnv *e, jclass c, jint a) { say(e, "Game.nativeSetDeviceHandlesScrOrientation(%d)", a); }
jint J(Game, nativeCanInterrupt)(JNIEnv *e, jclass c) { say(e, "Game.nativeCanInterrupt()"); return 1; }
void J(Game, nativeOnKeyDown)(JNIEnv *e, jclass c, jint a) { say(e, "Game.nativeOnKeyDown(%d)", a); }
void J(Game, nativeOnKeyUp)(JNIEnv *e, jclass c, jint a) { say(e, "Game.nativeOnKeyUp(%d)", a); }
void J(Game, nativeOnGamePadOpen)(JNIEnv *e, jclass c, jint a) { say(e, "Game.nativeOnGamePadOpen(%d)", a); }
jboolean J(Game, processTouchpadAsPointer)(JNIEnv *e, jclass c, jint a, jobject v, jboolean f) { say(e, "Game.processTouchpadAsPointer(%d, %s)", a, B(f)); return JNI_TRUE; }

void J(GameRenderer, nativeInit)(JNIEnv *e, jclass c, jint m, jint w, jint h, jstring n) {
	const char *s = n ? (*e)->GetStringUTFChars(e, n, NULL) : NULL;
	say(e, "GameRenderer.nativeInit(%d, %d, %d, %s)", m, w, h, s ? s : "null"); if (s) (*e)->ReleaseStringUTFChars(e, n, s); }
void J(GameRenderer, nativeRender)(JNIEnv *e, jclass c) { say(e, "GameRenderer.nativeRender()"); }
void J(GameRenderer, nativeResize)(JNIEnv *e, jclass c, jint w, jint h) { say(e, "GameRenderer.nativeResize(%d, %d)", w, h); }
void J(GameRenderer, nativeDestroy)(JNIEnv *e, jclass c) { say(e, "GameRenderer.nativeDestroy()"); }

void J(GameSensorMgr, nativeAccelerator)(JNIEnv *e, jclass c, jfloat x, jfloat y, jfloat z) { say(e, "GameSensorMgr.nativeAccelerator(%g, %g, %g)", x, y, z); }
void J(GameSensorMgr, nativeGyroscope)(JNIEnv *e, jclass c, jfloat x, jfloat y, jfloat z) { say(e, "GameSensorMgr.nativeGyroscope(%g, %g, %g)", x, y, z); }
void J(GameSensorMgr, nativeOrientation)(JNIEnv *e, jclass c, jfloat x, jfloat y, jfloat z) { say(e, "GameSensorMgr.nativeOrientation(%g, %g, %g)", x, y, z); }
void J(GameSensorMgr, nativeRotationMatrix)(JNIEnv *e, jclass c, jfloatArray m, jint o) { say(e, "GameSensorMgr.nativeRotationMatrix(%d, %d)", o, m ? (int) (*e)->GetArrayLength(e, m) : -1); }
void J(GameSensorMgr, nativeSetGyroscopeAvailable)(JNIEnv *e, jclass c, jboolean a) { say(e, "GameSensorMgr.nativeSetGyroscopeAvailable(%s)", B(a)); }
void J(GameSensorMgr, nativeSetAccelerometerAvailable)(JNIEnv *e, jclass c, jboolean a) { say(e, "GameSensorMgr.nativeSetAccelerometerAvailable(%s)", B(a)); }

void J(GameGLSurfaceView, nativeSetContextLost)(JNIEnv *e, jclass c) { say(e, "GameGLSurfaceView.nativeSetContextLost()"); }
void J(GameGLSurfaceView, nativeOnTouch)(JNIEnv *e, jclass c, jint a, jint p, jint x, jint y) { say(e, "GameGLSurfaceView.nativeOnTouch(%d, %d, %d, %d)", a, p, x, y); }
