package unnamed;

import com.cyrodor.baselibrary.mvp.view.lessons.LessonVideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

// Once the player is ready the spinner goes and the lesson's video loads from its start.
public final class VideoLoadListener extends AbstractYouTubePlayerListener {
    public final LessonVideoPlayerView activity;
    public final String videoId;

    public VideoLoadListener(LessonVideoPlayerView activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        activity.hideLoading();
        youTubePlayer.loadVideo(videoId, 0f);
    }
}
