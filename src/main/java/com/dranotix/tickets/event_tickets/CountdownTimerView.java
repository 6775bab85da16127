/*
 * Shows a title and a day/hour/minute/second countdown made of four section child views. The
 * duration is only stored, at setup or by setCountDownDuration. The CountDownTimer is created when
 * the view attaches to a window and cancelled when it detaches, so a changed duration only takes
 * effect on the next attach. Each tick splits the remaining milliseconds into units, and the
 * optional listener is told when the timer finishes.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dranotix.tickets.R;

import java.util.concurrent.TimeUnit;

public class CountdownTimerView extends LinearLayout {
	/**
	 * One-second ticks match the finest unit shown, which is seconds.
	 */
	private static final long TICK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

	interface CountdownExpiredListener {
		void onCountDownExpired();
	}

	private CountdownTimerSectionView daysView;
	private CountdownTimerSectionView hoursView;
	private CountdownTimerSectionView minutesView;
	private CountdownTimerSectionView secondsView;
	@Nullable
	private CountdownExpiredListener expiredListener;
	private long countDownDuration;
	private CountDownTimer countDownTimer;

	public CountdownTimerView(Context context, String timerTitle, long countDownDurationMillis) {
		super(context);
		setup(timerTitle, countDownDurationMillis);
	}

	public CountdownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TMTicketsCountdownTimerView, 0, 0);

		String timerTitle = "";
		int durationMillis = 0;
		try {
			timerTitle = typedArray.getString(R.styleable.TMTicketsCountdownTimerView_timerTitle);
			// The XML duration is read as an int, so it can be at most 2147483647 ms, about 24.8
			// days.
			durationMillis = typedArray.getInt(R.styleable.TMTicketsCountdownTimerView_countDownDuration, 0);
		} finally {
			typedArray.recycle();
		}

		setup(timerTitle, durationMillis);
	}

	/**
	 * This does not restart a timer that is already running.
	 */
	public void setCountDownDuration(long countDownDuration) {
		this.countDownDuration = countDownDuration;
	}

	public void setCountDownExpiredListener(CountdownExpiredListener countdownExpiredListener) {
		this.expiredListener = countdownExpiredListener;
	}

	private void setup(String timerTitle, long countDownDurationMillis) {
		final View contentView = inflate(getContext(), R.layout.tickets_view_countdown_timer, this);

		final TextView titleTextView = (TextView) contentView.findViewById(R.id.tickets_timer_title);
		daysView = (CountdownTimerSectionView) contentView.findViewById(R.id.tickets_timer_section_days);
		hoursView = (CountdownTimerSectionView) contentView.findViewById(R.id.tickets_timer_section_hours);
		minutesView = (CountdownTimerSectionView) contentView.findViewById(R.id.tickets_timer_section_minutes);
		secondsView = (CountdownTimerSectionView) contentView.findViewById(R.id.tickets_timer_section_seconds);

		titleTextView.setText(timerTitle);
		countDownDuration = countDownDurationMillis;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A zero or negative duration creates no timer, so the sections keep their layout values
		// and the listener is never called.
		if (countDownDuration > 0) {
			// Every attach starts a fresh timer from the full stored duration, so detaching and
			// reattaching restarts the countdown instead of resuming it.
			countDownTimer = new CountDownTimer(countDownDuration, TICK_INTERVAL_MILLIS) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division truncates at each step. For example, 90061500 ms gives sec
					// 90061, min 1501, hrs 25 and days 1, which shows 1 day, 25%24 = 1 hour,
					// 1501%60 = 1 minute and 90061%60 = 1 second.
					final long sec = millisUntilFinished / 1000;
					final long min = sec / 60;
					final long hrs = min / 60;
					final long days = hrs / 24;

					// Days are not reduced by any modulo, so a count of 100 or more simply widens
					// past the section's padding.
					daysView.setValue(days);
					hoursView.setValue((hrs % 24));
					minutesView.setValue((min % 60));
					secondsView.setValue((sec % 60));
				}

				@Override
				public void onFinish() {
					if (expiredListener != null) {
						expiredListener.onCountDownExpired();
					}
				}
			}.start();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (countDownTimer != null) {
			// Cancelling stops callbacks after detach. The stale reference is replaced on the next
			// attach.
			countDownTimer.cancel();
		}
	}
}
