/*
 * Stand-in for the game's native side, libcocos2dcpp: the C++ game that the cocos2d-x engine runs.
 * It implements IAPJni's native methods only, and writes each call with its argument to stderr
 * (stdout would break the test runner's channel).
 */
#include <jni.h>
#include <stdio.h>

#define SWITCH(name) \
	JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_IAPJni_##name(JNIEnv *env, jclass cls, jint product) { \
		fprintf(stderr, "game: " #name "(%d)\n", product); \
	}

#define RESULT(name) \
	JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_IAPJni_##name(JNIEnv *env, jclass cls) { \
		fprintf(stderr, "game: " #name "()\n"); \
	}

SWITCH(dialogPackage)
SWITCH(isShowMoreGame)
SWITCH(setAuditVer)
SWITCH(setDrop)
SWITCH(setDrop1)
SWITCH(setView)
SWITCH(showChoujiang)
SWITCH(showPackage)
RESULT(orderFaild)
RESULT(orderSuccess)
