/* Stand-in for the com.wu.material MediaPlayerUtil module (not published anywhere): plays one raw
 * sound resource through android.media.MediaPlayer. Listener calls arrive on the main thread and
 * reach the listener set at that moment, so a listener set just after playMedia() hears about that
 * playback. With the sound switched off, playMedia() reports finish() without playing. The sound
 * switch is kept across initMedia() calls. */
package com.wu.material.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public final class MediaPlayerUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static MediaPlayer mediaPlayer;
    private static MediaPlayerListener mediaListener;
    private static boolean soundOpen = true;

    private MediaPlayerUtil() {
    }

    /** Loads the sound, replacing any loaded before. */
    public static void initMedia(Context context, int rawRes) {
        release();
        mediaPlayer = MediaPlayer.create(context, rawRes);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> notifyListener(Event.FINISH));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                notifyListener(Event.ERROR);
                return true;
            });
        }
    }

    /** Plays the loaded sound from its start. */
    public static void playMedia() {
        if (mediaPlayer == null) {
            mainHandler.post(() -> notifyListener(Event.ERROR));
            return;
        }
        if (!soundOpen) {
            mainHandler.post(() -> notifyListener(Event.FINISH));
            return;
        }
        mainHandler.post(() -> notifyListener(Event.PREPARE));
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    /** Switching off stops a sound that is playing, which counts as its finish. */
    public static void setSoundOpen(boolean open) {
        soundOpen = open;
        if (!open && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mainHandler.post(() -> notifyListener(Event.FINISH));
        }
    }

    public static void setMediaListener(MediaPlayerListener listener) {
        mediaListener = listener;
    }

    /** Frees the player and drops the listener and any reports not yet delivered. */
    public static void release() {
        mainHandler.removeCallbacksAndMessages(null);
        mediaListener = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private enum Event { PREPARE, FINISH, ERROR }

    private static void notifyListener(Event event) {
        MediaPlayerListener listener = mediaListener;
        if (listener == null) {
            return;
        }
        switch (event) {
            case PREPARE: listener.prepare(); break;
            case FINISH: listener.finish(); break;
            default: listener.onErr(); break;
        }
    }
}
