/*
 * Shows a daily check-in dialog that walks through three stages, each marked only by the sign
 * button's current text: check in, double the reward by watching a rewarded video, then dismiss.
 * The check-in and day count come from the arguments. bindWidget, bindListeners and setupWidget
 * run in that order once the view exists, and onStart sizes the window. A check-in call stores the
 * reward and pointId, which the later doubling call needs. Each click and each dismissal reads the
 * button text to pick the stage action and the analytics event.
 */
package com.mitarel.weallibrary.mvp.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeListener;
import com.library.ads.FAdsNativeSize;
import com.library.ads.FAdsRewardedVideo;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.mitarel.weallibrary.BIManager;
import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.WealManager;
import com.mitarel.weallibrary.app.LAdsRewardedVideoListenerImpl;
import com.mitarel.weallibrary.app.TimerListener;
import com.mitarel.weallibrary.app.utils.MitaRelUtils;
import com.mitarel.weallibrary.mvp.base.BaseDialog;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.net.CallBackUtil;

import okhttp3.Call;

public class SignInDialog extends BaseDialog implements View.OnClickListener, TimerListener {

    private static final String TAG = "SignInDialog";
    /**
     * Bundle keys under which newInstance stores the arguments and retrieveArgumentBundle reads
     * them back.
     */
    private static final String CHECK_IN_DAYS = "CHECK_IN_DAYS";
    private static final String CURRENT_DAY_POINT = "CURRENT_DAY_POINT";
    private static final String HIGHLIGHT_SPAN_COLOR = "#DF3324";
    /**
     * Fraction of the screen width given to the inner sign layout, e.g. a 1080 px screen gives 864
     * px.
     */
    private static final double WIDTH_PERCENTAGE = 0.8;

    /**
     * Starts from the arguments and is replaced by the server count after a successful check-in;
     * it drives the title and how many day cells are marked.
     */
    private int checkInDays;
    /**
     * Points for today from the arguments; it is shown in the first button text and doubled
     * locally after the video reward.
     */
    private int point;
    /**
     * Record id from the check-in info call, sent by doubleReward; until that call succeeds it
     * keeps its default 0.
     */
    private int pointId;
    /**
     * Set when the video grants its reward and read and cleared when the video closes, so a closed
     * video doubles the reward only if it was watched to the reward.
     */
    private boolean hasReward;

    private TextView titleTextView;
    private TextView signButtonTextView;
    private ImageView signBanner;
    private RelativeLayout adContainer;
    private TextView day01TextView;
    private ImageView day01ImageView;
    private TextView day02TextView;
    private ImageView day02ImageView;
    private TextView day03TextView;
    private ImageView day03ImageView;
    private TextView day04TextView;
    private ImageView day04ImageView;
    private TextView day05TextView;
    private ImageView day05ImageView;
    private TextView day06TextView;
    private ImageView day06ImageView;
    private TextView day07TextView;
    private ImageView day07ImageView;
    private Group rewardGroup;
    private TickerView rewardText;
    private ImageView imageClose;
    private ProgressBar loadingBar;

    /**
     * Passes values through the fragment arguments rather than fields, so they are still there
     * when the system recreates the dialog.
     */
    public static SignInDialog newInstance(int checkInDays, int point) {
        SignInDialog signInDialog = new SignInDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(CHECK_IN_DAYS, checkInDays);
        arguments.putInt(CURRENT_DAY_POINT, point);
        signInDialog.setArguments(arguments);
        return signInDialog;
    }

    /**
     * The fragment framework recreates dialogs through this public no-arg constructor, so it must
     * stay.
     */
    public SignInDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the open event each time onCreate runs, before the arguments are read.
        BIManager.getInstance().pagerClick("签到弹窗", "签到弹框打开");
        retrieveArgumentBundle();
    }

    /**
     * With no arguments both values stay 0, so the title shows 0 days and no day cell is marked.
     */
    private void retrieveArgumentBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            checkInDays = arguments.getInt(CHECK_IN_DAYS);
            point = arguments.getInt(CURRENT_DAY_POINT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the dialog adds the view to its own window.
        return inflater.inflate(R.layout.sign_in_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindListeners and setupWidget use the views that bindWidget looks up.
        bindWidget(view);
        bindListeners();
        setupWidget();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window is only ready to be resized once the dialog
        // is showing.
        setupAttributes();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sign_button) {
            String signText = signButtonTextView.getText().toString();
            // The first stage's text includes today's points, so it must be built with the same
            // point value to match.
            if (getString(R.string.sign_dialog_button_text, point).equals(signText)) {
                BIManager.getInstance().pagerClick("签到弹窗", "签到");
                checkIn();
            }
            if (getString(R.string.sign_dialog_double_reward_text).equals(signText)) {
                BIManager.getInstance().pagerClick("签到弹窗", "奖励翻倍");
                // Shows a rewarded video; its listener doubles the reward only once both the
                // reward and the close callbacks have fired.
                FAdsRewardedVideo.show(requireActivity(), "YOUR_REWARDED_VIDEO_PLACEMENT_ID", new LAdsRewardedVideoListenerImpl() {
                    @Override
                    public void onRewardedVideoAdRewarded() {
                        hasReward = true;
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        // Clearing the flag before doubling keeps a later close from doubling the
                        // reward again without a new reward.
                        if (hasReward) {
                            hasReward = false;
                            doubleReward();
                        } else {
                            Toast.makeText(requireContext(), R.string.sign_dialog_reward_undone, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(String msg) {
                        Toast.makeText(requireContext(), R.string.sign_dialog_load_ad_fail, Toast.LENGTH_LONG).show();
                    }
                });
            }
            if (getString(R.string.sign_dialog_more_reward_text).equals(signText)) {
                BIManager.getInstance().pagerClick("签到弹窗", "赚更多奖励");
                dismissDialog();
            }
        }

        if (view.getId() == R.id.close) {
            dismissDialog();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        String signText = signButtonTextView.getText().toString();
        if (getString(R.string.sign_dialog_button_text, point).equals(signText)) {
            BIManager.getInstance().pagerClick("签到弹窗", "关闭1");
        }
        if (getString(R.string.sign_dialog_double_reward_text).equals(signText)) {
            BIManager.getInstance().pagerClick("签到弹窗", "关闭2");
        }
        if (getString(R.string.sign_dialog_more_reward_text).equals(signText)) {
            BIManager.getInstance().pagerClick("签到弹窗", "关闭3");
        }
        super.onDismiss(dialog);
    }

    /**
     * Starts the check-in request with the loading bar shown. On success it shows the awarded
     * points and moves the button to the double-reward stage. It then chains a check-in info
     * request, and only that second request hides the loading bar and fills pointId and the day
     * count.
     */
    private void checkIn() {
        setLoadingVisibility(true);

        WealManager.getInstance().pointsCheckin(new CallBackUtil.CallBackListener<CheckEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                setLoadingVisibility(false);
            }

            @Override
            public void onResponse(CheckEntity response) {
                // isAdded is checked because the response can arrive after the dialog is gone,
                // when requireContext would throw.
                if (response.isSucceed() && isAdded()) {
                    signBanner.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sign_banner_clean));
                    int points = response.getPoints();
                    rewardGroup.setVisibility(View.VISIBLE);
                    // The ticker animates from its current text to the new digits.
                    rewardText.setText(String.valueOf(points));

                    signButtonTextView.setText(R.string.sign_dialog_double_reward_text);

                    WealManager.getInstance().pointsCheckinInfo(new CallBackUtil.CallBackListener<CheckInfoEntity>() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            setLoadingVisibility(false);
                        }

                        @Override
                        public void onResponse(CheckInfoEntity response) {
                            setLoadingVisibility(false);
                            // The title and day cells are refreshed only when the server confirms
                            // today's check-in, using the server's day count rather than the
                            // argument.
                            if (response.isTodayCheckedIn() && isAdded()) {
                                pointId = response.getPointsInfo().getId();
                                checkInDays = response.getCheckinDays();
                                renderTitleText(checkInDays);
                                renderCheckInDays();
                            }
                        }
                    });
                } else {
                    setLoadingVisibility(false);
                }
            }
        });
    }

    /**
     * Asks the server to take the doubled reward for pointId. On success it moves the button to
     * the final stage and shows twice the argument's point value, not the amount the check-in
     * returned, e.g. point 10 shows 20.
     */
    private void doubleReward() {
        setLoadingVisibility(true);


        WealManager.getInstance().pointsTake(pointId, new CallBackUtil.CallBackListener<PointTakeEntity>() {
            @Override
            public void onFailure(Call call, Exception e) {
                setLoadingVisibility(false);
            }

            @Override
            public void onResponse(PointTakeEntity response) {
                // The loading bar is hidden before the result is checked, so a failed response
                // leaves the button on the double-reward stage and the user can tap it again.
                setLoadingVisibility(false);
                if (response.isSucceed()) {
                    signButtonTextView.setText(R.string.sign_dialog_more_reward_text);
                    rewardText.setText(String.valueOf(point * 2));
                }
            }
        });
    }

    private void setupAttributes() {

        Window window = requireDialog().getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        // dm is filled here but the width below comes from MitaRelUtils.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (window != null) {
            // A transparent window background lets the layout's own drawn shape show as the
            // dialog's edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            int width = MitaRelUtils.getScreenWidth(requireContext());
            // The window spans the full screen width while keeping its current height; the visible
            // card is narrowed to 80% in bindWidget.
            window.setLayout(width, params.height);
            window.setAttributes(params);
        }
    }

    /**
     * Looks up every view once and keeps it in the fields used by the rest of the class.
     */
    private void bindWidget(View view) {
        ConstraintLayout signLayout = view.findViewById(R.id.sign_layout);
        ViewGroup.LayoutParams params = signLayout.getLayoutParams();
        int screenWidth = MitaRelUtils.getScreenWidth(requireContext());
        // Changes the width on the existing params object, which takes effect at the next layout
        // pass without a setLayoutParams call.
        params.width = (int) (screenWidth * WIDTH_PERCENTAGE);

        rewardGroup = view.findViewById(R.id.reward_group);
        rewardText = view.findViewById(R.id.reward_text);
        // Gives the ticker the digit set to scroll through; each changed digit scrolls upward for
        // one second with an overshoot.
        rewardText.setCharacterLists(TickerUtils.provideNumberList());
        rewardText.setGravity(Gravity.CENTER);
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        rewardText.setTypeface(typeface);
        rewardText.setAnimationDuration(1000L);
        rewardText.setAnimationInterpolator(new OvershootInterpolator());
        rewardText.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);


        titleTextView = view.findViewById(R.id.title_text);
        signButtonTextView = view.findViewById(R.id.sign_button);
        signBanner = view.findViewById(R.id.sign_banner);
        adContainer = view.findViewById(R.id.ad_container);

        day01TextView = view.findViewById(R.id.day_01_text);
        day01ImageView = view.findViewById(R.id.day_01_icon);
        day02TextView = view.findViewById(R.id.day_02_text);
        day02ImageView = view.findViewById(R.id.day_02_icon);
        day03TextView = view.findViewById(R.id.day_03_text);
        day03ImageView = view.findViewById(R.id.day_03_icon);
        day04TextView = view.findViewById(R.id.day_04_text);
        day04ImageView = view.findViewById(R.id.day_04_icon);
        day05TextView = view.findViewById(R.id.day_05_text);
        day05ImageView = view.findViewById(R.id.day_05_icon);
        day06TextView = view.findViewById(R.id.day_06_text);
        day06ImageView = view.findViewById(R.id.day_06_icon);
        day07TextView = view.findViewById(R.id.day_07_text);
        day07ImageView = view.findViewById(R.id.day_07_icon);
        imageClose = view.findViewById(R.id.close);
        timer = view.findViewById(R.id.timer);

        loadingBar = view.findViewById(R.id.loading_bar);

        // Registers this dialog as the base dialog's TimerListener, so onFinish is called later.
        setListener(this);
    }

    private void bindListeners() {
        signButtonTextView.setOnClickListener(this);
        imageClose.setOnClickListener(this);
    }

    private void setupWidget() {
        // Sets the first-stage text, which onClick and onDismiss later compare against.
        signButtonTextView.setText(getString(R.string.sign_dialog_button_text, point));
        renderTitleText(checkInDays);
        renderCheckInDays();
        renderAds();

    }

    private void renderAds() {
        FAdsNative nativeAd = new FAdsNative();
        // Loads a native ad sized to its content into adContainer; timber() is called whether it
        // is ready or fails, but not on a click.
        nativeAd.show(requireActivity(), "YOUR_NATIVE_PLACEMENT_ID", FAdsNativeSize.WRAP_CONTENT, adContainer, new FAdsNativeListener() {
            @Override
            public void onAdFailed(String s) {
                timber();
                Log.d(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdReady() {
                timber();
                Log.d(TAG, "onAdReady");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }
        });
    }

    /**
     * Builds the title from the day count and colors its last three characters; the formatted
     * string must have at least three characters, or the span start is negative.
     */
    private void renderTitleText(int checkInDays) {
        SpannableStringBuilder signText = SpannableStringBuilder.valueOf(getString(R.string.sign_dialog_title, checkInDays));
        int startIndex = signText.length() - 3; // highlight the last three characters
        int endIndex = signText.length();
        signText.setSpan(new ForegroundColorSpan(Color.parseColor(HIGHLIGHT_SPAN_COLOR)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(signText);
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void renderCheckInDays() {
        // Position within the current week. For non-negative counts this is 0..7, 0 only when no
        // day is counted; e.g. 9 days gives 2, marking days 1 and 2.
        int dayIndex = (checkInDays - 1) % 7 + 1;
        // A new week begins at index 1, so the cells left marked from the last week are cleared
        // first; for other indices cells are only ever marked, never cleared.
        if (dayIndex == 1) {
            resetDaysUI();
        }
        // Marks cells 1 through dayIndex as signed, e.g. dayIndex 3 marks days 1, 2 and 3; with
        // dayIndex 0 the loop body never runs.
        for (int i = 1; i <= dayIndex; i++) {
            if (i == 1) {
                day01ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day01ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day01TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 2) {
                day02ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day02ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day02TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 3) {
                day03ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day03ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day03TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 4) {
                day04ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day04ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day04TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 5) {
                day05ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day05ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day05TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 6) {
                day06ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day06ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day06TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
            if (i == 7) {
                day07ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_icon));
                day07ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signed));
                day07TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_sign_text));
            }
        }
    }

    /**
     * Puts all seven cells back to the unsigned look, with a points icon on each day except day 4
     * and day 7, which get their own icons.
     */
    private void resetDaysUI() {
        for (int i = 1; i <= 7; i++) {
            if (i == 1) {
                day01ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day01ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_integral));
                day01TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 2) {
                day02ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day02ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_integral));
                day02TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 3) {
                day03ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day03ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_integral));
                day03TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 4) {
                day04ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day04ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.red_envelope_bg));
                day04TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 5) {
                day05ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day05ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_integral));
                day05TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 6) {
                day06ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day06ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_integral));
                day06TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
            if (i == 7) {
                day07ImageView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_icon));
                day07ImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_gift));
                day07TextView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_un_sign_text));
            }
        }
    }

    /**
     * dismissAllowingStateLoss does not throw if the activity state has already been saved, which
     * can happen when a callback arrives late; the isAdded check skips dismissal when the dialog
     * is no longer attached.
     */
    private void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Does nothing if the loading bar has not been bound yet.
     */
    private void setLoadingVisibility(boolean isVisible) {
        if (loadingBar != null) {
            loadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFinish() {
        imageClose.setVisibility(View.VISIBLE);
    }
}
