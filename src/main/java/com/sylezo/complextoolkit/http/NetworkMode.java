/*
 * Ways HttpControl.connect handles connectivity: wait through a listener, check once, or skip.
 */
package com.sylezo.complextoolkit.http;

/**
 * Description: 网络模式
 */
public enum NetworkMode {
    LISTENER,GENERAL,NONE
}
