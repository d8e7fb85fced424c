/*
 * Shows the entry tile for the red-packet rain together with a countdown to the next round.
 * onResume reads the stored config and the stored last-play time, works out how many seconds of
 * the configured interval remain, and then either runs a CountDownTimer with the waiting animation
 * or shows the ready animation at once. A tap starts the game through GameManager only when its
 * config is present and valid, and the tap is passed to the registered callback either way. The
 * timer is cancelled when the view leaves the window and rebuilt from stored state when the view
 * returns.
 */
package com.mibelix.game.center.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.mibelix.game.center.GameManager;
import com.mibelix.game.center.R;
import com.mibelix.game.center.model.RPConfig;
import com.mibelix.game.center.utils.GameSP;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GameEnterView extends RelativeLayout {

    private Context mContext;
    private View rootView;
    private View enter_view;
    private TextView tv_cutdown;
    /**
     * Seconds left until the next round; onResume writes it and startCutDown turns it into
     * milliseconds.
     */
    private long duration = 1;
    CountDownTimer countDownTimer;
    /**
     * Set only when a running timer was cancelled on detach, so reattaching recomputes the
     * countdown; a view whose timer never started stays idle.
     */
    private boolean timerCancelledOnDetach;
    /**
     * Shown while waiting; lottie_likeanim_ready replaces it once a round is available.
     */
    LottieAnimationView lottie_likeanim;
    LottieAnimationView lottie_likeanim_ready;

    public GameEnterView(Context context) {
        super(context);
        initView(context);
    }

    public GameEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    public GameEnterView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context,attrs,defStyle,defStyleRes);
        initView(context);
    }

    private void initView(Context context) {

        // Inflated without a parent, then added below as a child that fills this layout.
        rootView = View.inflate(context, R.layout.view_game_enter,null);
        enter_view = rootView.findViewById(R.id.enter_view);
        tv_cutdown = rootView.findViewById(R.id.tv_cutdown);
        lottie_likeanim = rootView.findViewById(R.id.lottie_likeanim);
        lottie_likeanim_ready = rootView.findViewById(R.id.lottie_likeanim_ready);

        // Posted so that it runs after layout, when enter_view has a real pixel height. The tiers
        // pick a bottom margin and a text size: for example, a height of 300 falls past the >350
        // test into the >=250 branch, giving a margin of 32 and a text size of 13.
        enter_view.post(() -> {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_cutdown.getLayoutParams();

                    if (enter_view.getHeight() > 800){

                        lp.bottomMargin = 100;
                        tv_cutdown.setTextSize(24);
                    }else if (enter_view.getHeight() > 450){
                        lp.bottomMargin = 50;
                        tv_cutdown.setTextSize(22);
                    }else if (enter_view.getHeight() > 350){
                        lp.bottomMargin = 44;
                        tv_cutdown.setTextSize(21);
                    }else if (enter_view.getHeight() >= 250){
                        lp.bottomMargin = 32;
                        tv_cutdown.setTextSize(13);
                    }else if (enter_view.getHeight() >= 240){
                        lp.bottomMargin = 24;
                        tv_cutdown.setTextSize(12);
                    }else if (enter_view.getHeight() >=200 ){
                        lp.bottomMargin = 20;
                        tv_cutdown.setTextSize(10);
                    }else {
                        lp.bottomMargin = 12;
                        tv_cutdown.setTextSize(9);
                    }

                    tv_cutdown.setLayoutParams(lp);

                }
        );
        // The callback fires whether or not the game started, including while the config is still
        // loading.
        rootView.findViewById(R.id.enter_view).setOnClickListener(v -> {

            RPConfig config = GameManager.getInstance().getRpConfig();

            if (config == null || !config.isValid()){
                Toast.makeText(mContext,"数据正在加载",Toast.LENGTH_SHORT).show();
            }else {
                GameManager.getInstance().playGame();
            }

            if (GameManager.getInstance().getEventCallBack() != null){
                GameManager.getInstance().getEventCallBack().clickRedRain();
            }

        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.addView(rootView, params);

        // Assigned after the click listener is registered, which is harmless because a click can
        // only arrive later.
        mContext = context;


    }

    /**
     * Leaves the view unchanged unless both a config and lastTime are stored. lastTime is a string
     * holding epoch milliseconds; a non-numeric value makes parseLong throw.
     */
    public void onResume(){
        RPConfig rpConfig = GameSP.getInstance(mContext).getRPConfig();

        if (rpConfig == null){
            return;
        }

        String lastTime = GameSP.getInstance(mContext).getStringValue("lastTime","");

        if (TextUtils.isEmpty(lastTime)){
            return;
        }

        long lastTimeStamp = Long.parseLong(lastTime);

        Date date = new Date();
        long nowTime = date.getTime();

        // Example with an interval of 60 minutes (3600 s): a last play 1000 s ago leaves 2600 s to
        // count down, while one 4000 s ago gives 0 and the ready state.
        long difference = (nowTime - lastTimeStamp)/1000;
        if(difference >= (rpConfig.getInterval()*60)) {
            difference = 0;
        } else {
            difference = rpConfig.getInterval()*60 - difference;
        }
        duration = difference;

        // Any positive remainder starts the countdown and the waiting animation; zero goes
        // straight to the ready state.
        if (duration > 0){
            //红包雨未开始
            startCutDown();
            tv_cutdown.setVisibility(View.VISIBLE);
            lottie_likeanim.setVisibility(View.VISIBLE);
            lottie_likeanim_ready.setVisibility(View.GONE);
        }else {
            //红包雨已开始
            tv_cutdown.setVisibility(View.GONE);
            lottie_likeanim.setVisibility(View.GONE);
            lottie_likeanim_ready.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Cancels any earlier timer first, so only one timer updates the label. It ticks once per
     * second for duration seconds.
     */
    public void startCutDown(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_cutdown.setText(formatDate(millisUntilFinished));

                if (0L == millisUntilFinished) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                tv_cutdown.setVisibility(View.GONE);
                lottie_likeanim.setVisibility(View.GONE);
                lottie_likeanim_ready.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the countdown from stored state rather than resuming the cancelled timer, so
        // the time spent detached is taken into account.
        if (timerCancelledOnDetach){
            timerCancelledOnDetach = false;
            onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null){
            countDownTimer.cancel();
            timerCancelledOnDetach = true;
        }
    }

    /**
     * Formats a remaining span, not a clock time: with the zone at GMT+0, a Date of N milliseconds
     * reads as the time since midnight. For example, 2,600,000 ms shows 00:43:20. Spans of 24
     * hours or more wrap around to 00.
     */
    private String formatDate(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA); //24时
        //设置时间的时区，中国默认使用的是GMT+08:00时区，而英国格林威治标准时间和GMT+00:00时区时间相同
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Date(time));
    }
}
