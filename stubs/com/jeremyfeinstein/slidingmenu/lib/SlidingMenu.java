/*
 * Stand-in for the SlidingMenu library, which no registry here serves: a small working
 * replacement with only the members that this app calls. The menu view lies behind the content;
 * shown, the content slides aside and leaves the menu open but for the behind offset.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	/** Width of the screen edge that opens the menu in TOUCHMODE_MARGIN, in dp. */
	private static final int TOUCH_MARGIN_DP = 48;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;
	private boolean menuShowing;
	private float downX;
	private boolean downOnContent;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		update();
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	public void setMode(int mode) {
		this.mode = mode;
		update();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		update();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		update();
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
		update();
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		menuShowing = !menuShowing;
		update();
	}

	private void update() {
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.leftMargin = mode == RIGHT ? behindOffset : 0;
		params.rightMargin = mode == RIGHT ? 0 : behindOffset;
		behind.setLayoutParams(params);
		behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		above.setElevation(shadowWidth);
		above.setAlpha(menuShowing ? 1 - fadeDegree : 1);
		int distance = Math.max(getWidth() - behindOffset, 0);
		above.setTranslationX(menuShowing ? (mode == RIGHT ? -distance : distance) : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		update();
	}

	/**
	 * Shown, a gesture that goes down on the content closes the menu when the finger is lifted,
	 * wherever it is lifted; hidden, a swipe towards the menu's side opens it, from anywhere in
	 * TOUCHMODE_FULLSCREEN or from the screen's edge in TOUCHMODE_MARGIN, and the rest of that
	 * gesture leaves it open.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return slide(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		slide(event);
		return true;
	}

	private boolean slide(MotionEvent event) {
		float x = event.getX();
		if (menuShowing) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downOnContent = mode == RIGHT ? x < behindOffset : x > getWidth() - behindOffset;
			}
			if (downOnContent && event.getActionMasked() == MotionEvent.ACTION_UP) {
				toggle();
			}
			return downOnContent;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = x;
			downOnContent = false;
			return false;
		}
		float fromEdge = mode == RIGHT ? getWidth() - downX : downX;
		boolean allowed = touchModeAbove == TOUCHMODE_FULLSCREEN || touchModeAbove == TOUCHMODE_MARGIN
				&& fromEdge < TOUCH_MARGIN_DP * getResources().getDisplayMetrics().density;
		float swipe = mode == RIGHT ? downX - x : x - downX;
		if (allowed && event.getActionMasked() == MotionEvent.ACTION_MOVE && swipe > behindOffset) {
			toggle();
			return true;
		}
		return false;
	}
}
