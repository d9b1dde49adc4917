/*
 * Transports that HttpControl.httpConnectChoose switches on, plain or HTTPS.
 */
package com.sylezo.complextoolkit.http;

/**
 * Description: 请求方式
 */
public enum HttpMode {
    GET,POST,HTTPS_GET,HTTPS_POST
}
