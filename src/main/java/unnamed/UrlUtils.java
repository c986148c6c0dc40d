package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtils {
    // youtube.com/watch?v=ID, /embed/ID, /shorts/ID, youtu.be/ID, or a bare 11-character id.
    private static final Pattern VIDEO_URL = Pattern.compile(
            "(?:(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:\\S*&)?v=|embed/|shorts/)|youtu\\.be/)([\\w-]{11})(?:[?&#/]\\S*)?|([\\w-]{11}))");

    // The video id of a YouTube url, or null when there is none.
    public static String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_URL.matcher(url.trim());
        if (!matcher.matches()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }
}
