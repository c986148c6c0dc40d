package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlUtilsTest {
    @Test
    public void extractsIdFromYouTubeUrlForms() {
        String id = "dQw4w9WgXcQ";
        for (String url : new String[]{"https://www.youtube.com/watch?feature=share&v=" + id + "&t=42", "http://youtu.be/" + id + "?si=x",
                "youtube.com/embed/" + id, "https://m.youtube.com/shorts/" + id, id}) {
            assertEquals(url, id, UrlUtils.extractVideoId(url));
        }
        for (String url : new String[]{null, "", "https://example.com/watch?v=" + id, "https://youtu.be/short", id + "x"}) {
            assertNull(url, UrlUtils.extractVideoId(url));
        }
    }
}
