package app.share;

import android.app.Activity;
import android.content.Intent;

/** Hands a text to the system's share sheet (UpdateConfig's share and update texts). */
public class ActivityLauncher {

    private static final ActivityLauncher SHARED = new ActivityLauncher();

    public static ActivityLauncher getShared() {
        return SHARED;
    }

    /** Opens the share sheet titled [title] for [text], with [subject] as the share's subject. */
    public void startViewer(Activity activity, String text, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
