/*
 * Callback that Somatosensory calls with its open flag when it detects a shake.
 */
package com.sylezo.complextoolkit.somatosensory;

public interface EventListener {
    void listener(boolean isOpen);
}
