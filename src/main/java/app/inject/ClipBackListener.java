/*
 * A callback with a single method for a clip back-press event.
 */
package app.inject;

public interface ClipBackListener {

    void onClipBackPressed();
}
