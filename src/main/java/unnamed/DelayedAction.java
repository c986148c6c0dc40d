/*
 * A main-thread action that opens a course's lesson video. run builds an intent for the video
 * player screen, adds the course menu's url, title and id as extras, and starts it from that menu.
 */
package unnamed;

import android.content.Intent;

import com.cyrodor.baselibrary.mvp.view.course.CourseMenuView;
import com.cyrodor.baselibrary.mvp.view.lessons.LessonVideoPlayerView;

/**
 * An action posted to the main thread. Kind 13: the course menu opens its course's lesson video.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final CourseMenuView target;

    public DelayedAction(int kind, CourseMenuView target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                Intent lesson = new Intent(target, LessonVideoPlayerView.class);
                target.startActivity(lesson.putExtra("url", target.courseUrl).putExtra("title", target.courseTitle).putExtra("id", target.courseId));
        }
    }
}
