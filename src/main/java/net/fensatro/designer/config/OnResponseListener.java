/*
 * Callback pair that hands either a parsed result or a plain failure signal back to a caller.
 */
package net.fensatro.designer.config;

public interface OnResponseListener<T> {
    void OnSuccess(T response);

    void OnFail();
}
