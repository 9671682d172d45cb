/*
 * Sets up a sliding-menu activity whose behind view is filled with the fragment given to the
 * constructor, then tunes the menu's shadow width, offset, fade and touch mode.
 */
package com.melvalin.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity{
	
	Fragment fragment;
	public BaseActivity(Fragment fragment) {
			super();
			this.fragment=fragment;
		}


  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      setBehindContentView(R.layout.menu_frame);
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Only on first creation; on restore the fragment manager brings the menu fragment back
      // itself, and replacing it again would discard that state.
      if (savedInstanceState == null) {
          FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
          t.replace(R.id.menu_frame,fragment);
          t.commit();
      }

      // customize the SlidingMenu
      SlidingMenu sm = getSlidingMenu();
      sm.setShadowWidthRes(R.dimen.shadow_width);
      sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
      sm.setFadeDegree(0.35f);
      sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
  }

	
}
