// Stand-in for the JieCao video player's fm.jiecao.jcvideoplayer_lib.JCVideoPlayer (the served
// 4.x needs ijkplayer, which is not served). It plays through the framework's VideoView.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A video player from XML: a FrameLayout around a VideoView. setUp gives it a url,
 * startPlayLogic() or a tap plays it, a tap while playing pauses it. Every player lives in one
 * list so that releaseAllVideos() can stop them all. It has no full-screen mode.
 */
public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {

    /** Screen kind of a player shown in a list or a page. */
    public static final int SCREEN_LAYOUT_LIST = 1;

    private static final List<WeakReference<JCVideoPlayer>> PLAYERS = new ArrayList<>();

    protected final VideoView videoView;
    protected String url;
    protected int currentScreen;
    protected Object[] objects;
    /** Whether the url has been handed to the VideoView since the last release. */
    private boolean started;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        setOnClickListener(this);
        PLAYERS.add(new WeakReference<>(this));
    }

    /**
     * Sets the video. Returns false, changing nothing, when the url is empty or is the one this
     * player is already playing.
     *
     * @param objects what the player shows with the video; the first is the title
     */
    public boolean setUp(String url, int screen, Object... objects) {
        if (TextUtils.isEmpty(url) || (url.equals(this.url) && videoView.isPlaying())) {
            return false;
        }
        release();
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        return true;
    }

    /**
     * Starts playing the url from the beginning.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        started = true;
        onPlaybackStarted();
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (!started) {
            startPlayLogic();
        } else if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    /**
     * Stops playback and frees the media player; the url stays, so a tap plays it again.
     */
    protected void release() {
        videoView.stopPlayback();
        if (started) {
            started = false;
            onPlaybackStopped();
        }
    }

    /** Called when playback starts. */
    protected void onPlaybackStarted() {
    }

    /** Called when playback has stopped (released, finished or failed). */
    protected void onPlaybackStopped() {
    }

    /**
     * Handles the back key for a player in full screen. This player has no full screen, so the
     * key is never taken.
     */
    public static boolean backPress() {
        return false;
    }

    /**
     * Stops every player.
     */
    public static void releaseAllVideos() {
        Iterator<WeakReference<JCVideoPlayer>> it = PLAYERS.iterator();
        while (it.hasNext()) {
            JCVideoPlayer player = it.next().get();
            if (player == null) {
                it.remove();
            } else {
                player.release();
            }
        }
    }
}
