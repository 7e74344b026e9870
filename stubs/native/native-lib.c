/* Stand-in for the app's missing native library "native-lib": the JNI getters of
 * com.jalbevan.giaibai.utils.Constants. The real library hides values; this one returns empty
 * strings and zeros. Built with gcc for the machine it runs on (app/pom.xml). */
#include <jni.h>

#define STRING_GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_jalbevan_giaibai_utils_Constants_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, ""); \
    }
#define INT_GETTER(name) \
    JNIEXPORT jint JNICALL Java_com_jalbevan_giaibai_utils_Constants_##name(JNIEnv *env, jobject self) { \
        return 0; \
    }

STRING_GETTER(folderScan)
STRING_GETTER(fileJsonScan)
STRING_GETTER(fileJsonRootClass)
STRING_GETTER(insertEncodeNumber)
STRING_GETTER(replaceAEncodeNumber)
STRING_GETTER(replaceBEncodeNumber)
INT_GETTER(centerNumber)
INT_GETTER(offsetCenterNumber)
INT_GETTER(zeroNumber)
