/*
 * Stand-in for the FIDO SDK's native white-box library (System.loadLibrary("whitebox") in AuthSDK.initialize),
 * which is not available on this machine. It only lets the library load, so AuthSDK.initialize goes on to
 * its other steps; the two white-box ciphers are not provided: their keys and tables are placeholders
 * (REPLACE_WITH_... in SecureStorage), so a call throws UnsupportedOperationException.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libwhitebox.so whitebox.c
 * and run the tests with -Djava.library.path=<that folder>.
 */
#include <jni.h>

static void unsupported(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/lang/UnsupportedOperationException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, "white-box stand-in: no white-box keys or tables on this machine");
    }
}

JNIEXPORT void JNICALL Java_tw_com_zenlatec_authsdk_storage_SecureStorage_aesWhiteboxDecryptCfb(
        JNIEnv *env, jclass clazz, jbyteArray key, jbyteArray data, jbyteArray output) {
    unsupported(env);
}

JNIEXPORT jbyteArray JNICALL Java_tw_com_zenlatec_authsdk_storage_SecureStorage_aesWhiteboxEncryptCfb(
        JNIEnv *env, jclass clazz, jbyteArray key, jbyteArray data, jobjectArray encodeTables,
        jobjectArray encodeRoundKey, jobjectArray decodeTables, jobjectArray decodeRoundKey) {
    unsupported(env);
    return NULL;
}
