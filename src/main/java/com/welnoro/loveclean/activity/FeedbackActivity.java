/*
 * Collects a feedback text, a contact and a category, and sends them as one BI event.
 * attachActivity sets up the toolbar, selects the first category and starts the character counter.
 * The five category buttons share one click handler that leaves exactly one selected. The toolbar
 * action checks the content, sends the event and finishes, so nothing is kept on the device
 * afterwards.
 */
package com.welnoro.loveclean.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.bi.Bi;
import com.welnoro.loveclean.base.BaseActivity;
import com.zalderex.superloveclean.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form: the content with a live character counter, a contact and one of five
 * categories. Submit (the toolbar action) sends them as a "feedback" event; empty content is
 * refused.
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * The event name under which Bi.track records the feedback.
     */
    public static final String EVENT_FEEDBACK = "feedback";

    @BindView(R.id.feed_content)
    EditText feedContent;
    @BindView(R.id.feed_content_count)
    TextView contentCount;
    @BindView(R.id.feed_link)
    EditText feedLink;
    @BindView(R.id.sort_suggest)
    Button sortSuggest;
    @BindView(R.id.sort_stuck)
    Button sortStuck;
    @BindView(R.id.sort_delete)
    Button sortDelete;
    @BindView(R.id.sort_clean)
    Button sortClean;
    @BindView(R.id.sort_other)
    Button sortOther;

    /**
     * The chosen category's button; the first one until the user picks another.
     */
    private Button selectedSort;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.me_feedback));
        showToolbarAction(getString(R.string.feedback_submit));
        // Calls the click handler directly so a category is selected before the user touches one;
        // otherwise selectedSort would be null at submit.
        onSortItemClick(sortSuggest);
        // Shows the count for any text already in the field before the watcher is attached.
        updateCount(feedContent.getText());
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit, including spaces that submit later trims.
                updateCount(s);
            }
        });
    }

    private void updateCount(CharSequence content) {
        // Counts raw characters, e.g. "  hi " shows 5.
        contentCount.setText(getString(R.string.feedback_count, content.length()));
    }

    @OnClick({R.id.sort_suggest, R.id.sort_stuck, R.id.sort_delete, R.id.sort_clean, R.id.sort_other})
    public void onSortItemClick(View view) {
        // Clears every other button so only the tapped one stays selected.
        for (Button sort : new Button[]{sortSuggest, sortStuck, sortDelete, sortClean, sortOther}) {
            sort.setSelected(sort == view);
        }
        // The cast relies on the view being one of the five Buttons bound above.
        selectedSort = (Button) view;
    }

    @Override
    protected void onActionClick() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = feedContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // The category is sent as the button's displayed text, not as an id.
            properties.put("category", selectedSort.getText().toString());
            properties.put("content", content);
            // The contact may be empty; only the content is required.
            properties.put("contact", feedLink.getText().toString().trim());
        } catch (JSONException e) {
            // Only string values are put, which never throws.
        }
        Bi.track(EVENT_FEEDBACK, properties);
        Toast.makeText(this, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
        // The activity closes right after sending, while the toast is still shown.
        finish();
    }
}
