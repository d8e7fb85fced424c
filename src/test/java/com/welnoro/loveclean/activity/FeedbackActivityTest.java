/*
 * Checks the feedback screen in Robolectric. The counter under the text box tracks the typed
 * length. The toolbar action refuses blank text with a toast and keeps the screen open. Once text
 * and a category are given, it sends, shows a different toast and finishes.
 */
package com.welnoro.loveclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zalderex.superloveclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void counterFollowsTheContent() {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // are live before the first lookup.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView count = feedback.findViewById(R.id.feed_content_count);
        // The counter shows typed length over a limit of 200, starting at 0 for an empty box.
        assertEquals("0/200", count.getText().toString());
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("清理后仍卡顿");
        // The counter updates from the text change alone, with no click; the six characters set
        // above give "6/200".
        assertEquals("6/200", count.getText().toString());
    }

    @Test
    public void emptySubmissionIsRefusedAndAFilledOneIsSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("   ");
        // Three spaces are refused like empty text, so the check looks past whitespace rather than
        // at raw length.
        feedback.findViewById(R.id.toolbar_action).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feed_content)).setText("清理后仍卡顿");
        // A category is picked alongside the text before the second send.
        feedback.findViewById(R.id.sort_stuck).performClick();
        feedback.findViewById(R.id.toolbar_action).performClick();
        assertEquals(feedback.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
