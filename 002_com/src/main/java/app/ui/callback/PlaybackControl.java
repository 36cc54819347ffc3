/*
 * Controls playback: play, pause, seek, speed, and the buffered and current positions as long
 * values.
 */
package app.ui.callback;

public interface PlaybackControl {
    void play();

    void pause();

    void seekTo(long duration);

    void setSpeed(float speed);

    void setBufferedPosition(long duration);

    void setPosition(long duration);
}
