/*
 * Stand-in for the Cocos2d-x engine's native renderer, the side of BacaFragment's native methods.
 * It draws nothing: each call is reported as one line on standard output (System.out), such as
 * "Renderer: reloadSurah 2 255".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *fmt, ...) {
    char line[128];
    va_list args;
    va_start(args, fmt);
    vsnprintf(line, sizeof line, fmt, args);
    va_end(args);
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, systemClass, outField);
    jclass streamClass = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, streamClass, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_transChangeJni(JNIEnv *env, jclass cls, jint languageId, jboolean isIna) {
    report(env, "Renderer: transChange %d %s", languageId, isIna ? "true" : "false");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_jumpFocusQuranJni(JNIEnv *env, jclass cls, jint ayat) {
    report(env, "Renderer: jumpFocusQuran %d", ayat);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_reloadSurahJni(JNIEnv *env, jclass cls, jint surat, jint ayat) {
    report(env, "Renderer: reloadSurah %d %d", surat, ayat);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_refreshQuranJni(JNIEnv *env, jclass cls) {
    report(env, "Renderer: refreshQuran");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_tajweedColorChangeJni(JNIEnv *env, jclass cls) {
    report(env, "Renderer: tajweedColorChange");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BacaFragment_setNightMode(JNIEnv *env, jclass cls, jboolean isNight) {
    report(env, "Renderer: setNightMode %s", isNight ? "true" : "false");
}
