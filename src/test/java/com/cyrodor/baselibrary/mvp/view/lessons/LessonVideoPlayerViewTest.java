package com.cyrodor.baselibrary.mvp.view.lessons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import es.cyrodor.hsk6.R;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.VideoLoadListener;

@RunWith(RobolectricTestRunner.class)
public class LessonVideoPlayerViewTest {
    private LessonVideoPlayerView start(String url, int id) {
        Intent intent = new Intent().putExtra("url", url).putExtra("id", id);
        return Robolectric.buildActivity(LessonVideoPlayerView.class, intent).setup().get();
    }

    // The network comes up: the player loads its page.
    private WebViewYouTubePlayer connect(LessonVideoPlayerView activity) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView playerView = activity.findViewById(R.id.youtube_player_view);
        return ((LegacyYouTubePlayerView) playerView.getChildAt(0)).getWebViewYouTubePlayer$core_release();
    }

    @Test
    public void urlInitializesPlayerThatLoadsTheVideoWhenReady() {
        LessonVideoPlayerView activity = start("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=5", 3);
        WebViewYouTubePlayer webView = connect(activity);
        String options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).rel(0).build().toString();
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(options));
        webView.onYouTubeIFrameAPIReady();
        String[] loaded = new String[1];
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{YouTubePlayer.class}, (proxy, method, args) -> {
            if (method.getName().equals("loadVideo")) {
                loaded[0] = (String) args[0];
            }
            return null;
        });
        webView.getListeners().stream().filter(VideoLoadListener.class::isInstance).forEach(listener -> listener.onReady(player));
        assertEquals("dQw4w9WgXcQ", loaded[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void badOrMissingUrlFinishes() {
        assertTrue(start("https://example.com/watch?v=1", 3).isFinishing());
        assertTrue(start(null, 3).isFinishing());
    }

    @Test
    public void backLeavesFullScreenThenCloses() {
        LessonVideoPlayerView activity = start("youtu.be/dQw4w9WgXcQ", 3);
        WebChromeClient chrome = shadowOf(connect(activity)).getWebChromeClient();
        View fullscreenView = new View(activity);
        chrome.onShowCustomView(fullscreenView, chrome::onHideCustomView);
        View container = activity.findViewById(R.id.fragment_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(container, fullscreenView.getParent());
        activity.onBackPressed();
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void courseImageOrElseLessonsIcon() {
        ImageView header = start("dQw4w9WgXcQ", 3).findViewById(R.id.header_image);
        assertEquals(R.drawable.course_3, shadowOf(header.getDrawable()).getCreatedFromResId());
        header = start("dQw4w9WgXcQ", 12).findViewById(R.id.header_image);
        assertEquals(R.drawable.ic_lessons, shadowOf(header.getDrawable()).getCreatedFromResId());
    }
}
