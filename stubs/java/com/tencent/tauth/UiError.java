package com.tencent.tauth;

/**
 * Stand-in for the QQ sign-in error; the stand-in Tencent never makes one (it answers onCancel).
 */
public class UiError {
}
